/*
 * Fetches house-ad settings from a remote service, caches them, and renders them into host views.
 * loadAdsSettings posts the package and publisher id and stores the raw JSON reply in the
 * SPONSERVALUE preference. setModelToPrefValue copies fields from that cached string into separate
 * preferences, and setAdsPreferences writes fallback values when no usable reply exists. The load*
 * methods and loadFullScreenAds read the cached string, parse it with Gson into
 * AdSettingsResponce, and show a random ad, a horizontal list or a full-screen activity. A click
 * reports a hit through setHitCount, then opens the installed app or the ad link; the remaining
 * helpers check connectivity and VPN interfaces and show update and no-connection dialogs.
 */
package com.ac.englishtokannadatranslator.customads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.utils.GlobalUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAdsClass {

    /**
     * Sent as publisher_id, next to APPLICATION_ID as package, in the JSON body that
     * loadAdsSettings posts, so together they select which settings the service returns.
     */
    public static String PUBLISHER_ID = "36";
    public static String APPLICATION_ID = "com.ac.englishtokannadatranslator";
    /**
     * Button labels for the single-ad views. ANDROID_ENGAGAUGE also works as a state marker: the
     * click listeners compare the button text with it to choose between launching the app and
     * opening a link, so the three labels must stay distinct.
     */
    public static String ANDROID = "Install Now";
    public static String ANDROID_ENGAGAUGE = "Open App";
    public static String WEB = "Learn More";

    /**
     * Uses PackageManager lookup as an existence test: the returned info is discarded, and only
     * NameNotFoundException marks the package as absent. Any other exception escapes to the
     * caller, and both callers wrap the call in their own try.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Shows one randomly chosen ad from the cached list in the native_ads_contain_images layout
     * and appends it to nativeadsView. The container is not cleared first, so each call on the
     * same container adds another ad view. context must be an Activity, because the cast for the
     * inflater fails otherwise and the outer catch only logs it.
     */
    public static void loadNativeAds(final Context context, final ViewGroup nativeadsView) {
        LogM.d("CUSTOMADS", "::loadNativeAds");
        final String responce = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS", "::loadNativeAds" + responce);
        // An empty cache means no reply has been stored yet or a failure path cleared it; the
        // method returns without changing the container's visibility.
        if (TextUtils.isEmpty(responce)) {
            return;
        } else {


            try {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View adView = inflater.inflate(R.layout.native_ads_contain_images, null);
                // Malformed JSON or a reply with no data object throws here or on the next line,
                // and the outer catch leaves the container as it was.
                final AdSettingsResponce adSettingsResponce = new Gson().fromJson(responce, AdSettingsResponce.class);
                // An empty ad list hides the container. The guard also keeps Random.nextInt below
                // from getting 0, which would throw.
                if (adSettingsResponce.getData().getCustomAdsAppList().size() < 1) {
                    nativeadsView.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata", "" + adSettingsResponce.getStatus() + " :: " + adSettingsResponce.getData().getCustomAdsAppList().size());
                ImageView appIcon = adView.findViewById(R.id.app_icon);
                ImageView app_icon_blur = adView.findViewById(R.id.app_icon_blur);
                ImageView app_banner = adView.findViewById(R.id.app_banner);
                TextView appNameTextView = adView.findViewById(R.id.app_name_text);
                final TextView install_txt = adView.findViewById(R.id.install_txt);
                Random r = new Random();
                // nextInt(size) returns an index from 0 to size-1. With 3 ads, for example, each
                // of positions 0, 1 and 2 can be picked, so repeated calls may show different ads.
                int position = r.nextInt(adSettingsResponce.getData().getCustomAdsAppList().size());
                final AdSettingsResponce.CustomAdsAppListItem items = adSettingsResponce.getData().getCustomAdsAppList().get(position);
                // The reply holds image paths relative to APICall.BASEURLADS, so both URLs are
                // built by prefixing that base.
                String bannerUrl = APICall.BASEURLADS + items.getAppBanner();
                String iconUrl = APICall.BASEURLADS + items.getAppIcon();
                Glide.with(context).load(iconUrl).into(appIcon);
                Glide.with(context).load(iconUrl).into(app_icon_blur);
                Glide.with(context).load(bannerUrl).into(app_icon_blur);
                // The banner image is blurred by BlurTransformation before Glide sets it on
                // app_banner.
                Glide.with(context).load(bannerUrl).transform(new BlurTransformation(context)).into(app_banner);
                appNameTextView.setText(items.getAppName());
                appNameTextView.hasFocusable();
                appNameTextView.setSelected(true);
                LogM.d("app_type", "::" + items.getApp_type().toLowerCase());
                // The label depends first on app_type: "web" in any letter case gives WEB, and any
                // other type gives ANDROID. The installed check below then replaces it, so an
                // "android" ad whose package is installed shows "Open App".
                if (items.getApp_type().toLowerCase().equals("web")) {
                    install_txt.setText(WEB);
                } else {
                    install_txt.setText(ANDROID);
                }

                // This inner try lets a failing installed check keep the label already set instead
                // of dropping the whole ad through the outer catch.
                try {
                    if (appInstalledOrNot(context, items.getAppPackage())) {
                        install_txt.setText(ANDROID_ENGAGAUGE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nativeadsView.addView(adView);


                // One listener serves every clickable view. It reports the hit with the host's app
                // id from the reply's data and the clicked ad's id, then decides what to open from
                // the button text chosen earlier.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHitCount(adSettingsResponce.getData().getAppId() + "", "" + items.getAppId());
                        if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                            // This branch is taken only when the installed check set the label, so
                            // the package was found on the device when the ad was built.
                            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(items.getAppPackage());
                            context.startActivity(launchIntent);
                        } else {
                            // Web ads and apps that are not installed open their app link through
                            // ACTION_VIEW, which the system hands to whatever app handles that
                            // URI.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink()));
                            context.startActivity(browserIntent);
                        }

                    }
                };

                appNameTextView.setOnClickListener(clickListener);
                appIcon.setOnClickListener(clickListener);
                app_icon_blur.setOnClickListener(clickListener);
                install_txt.setOnClickListener(clickListener);
                nativeadsView.setOnClickListener(clickListener);
                // The container is made visible only after inflating, binding and wiring all
                // succeeded; an exception earlier skips this line.
                nativeadsView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts CustomAdsFullScreenActivity when the cached reply has status "1". Everything runs
     * inside a catch-all, so a parse failure or a failed activity start is only logged.
     */
    public static void loadFullScreenAds(final Context context) {
        LogM.e("FULLSCREEN", " DIALOG SHOW");
        try {
            final String responce = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
            LogM.d("CUSTOMADS", "::OFFER" + responce);

            try {
                // Runs a quick status check with org.json before the Gson parse: a status of "0"
                // stops here. A cache that is not JSON, including an empty one, throws
                // JSONException, which is logged before the flow goes on to the empty check.
                if (new JSONObject(responce).getString("status").equals("0")) {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(responce)) {
                LogM.e("FULLSCREEN", " NOT LOADED");
                return;
            } else {
                final AdSettingsResponce adSettingsResponce = new Gson().fromJson(responce, AdSettingsResponce.class);
                // The status must equal "1" exactly; any other value, such as "2", starts nothing.
                if (adSettingsResponce.getStatus().equals("1")) {
                    Intent in = new Intent(context, CustomAdsFullScreenActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    context.startActivity(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches settings only when the device is connected and no VPN-like interface is up.
     * Otherwise it shows the connection dialog, so an active VPN also brings up that dialog. The
     * call is asynchronous, so load* methods called right after this still read the previously
     * cached reply.
     */
    public static void loadAdsSettings(final Context context) {
        try {
            LogM.d("APICALL", "API CALL START SUCCESSFULLY");
            if (checkInternetVPNConnectionDailog(context)) {
                final JSONObject que = new JSONObject();
                que.put("package", CustomAdsClass.APPLICATION_ID);
                que.put("publisher_id", CustomAdsClass.PUBLISHER_ID);
                // OkHttp 3's create(MediaType, String) turns the JSON text into the POST body,
                // with the charset taken from the media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), que.toString());
                APICall.callAdssettingApiServices().setAdsSetting(body).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            try {
                                LogM.d("APICALL", "::" + response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // A reply with status "0" is not stored, so the cache and the
                                // derived preferences keep their earlier values.
                                if (jsonObject.getString("status").equals("0")) {

                                    return;
                                }
                                // The raw body is stored before setModelToPrefValue runs, because
                                // that method reads the preference rather than taking the body as
                                // an argument.
                                UtilSharePref.setString(UtilSharePref.SPONSERVALUE, response.body().toString());
                                CustomAdsClass.setModelToPrefValue();

                            } catch (Exception e) {
                                // This is reached when the block above throws, for example when
                                // the body is null or setModelToPrefValue fails. The store and
                                // copy are retried once, and a second failure clears the cache and
                                // falls back to setAdsPreferences.
                                e.printStackTrace();
                                try {

                                    UtilSharePref.setString(UtilSharePref.SPONSERVALUE, response.body().toString());
                                    CustomAdsClass.setModelToPrefValue();

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    UtilSharePref.setString(UtilSharePref.SPONSERVALUE, "");
                                    CustomAdsClass.setAdsPreferences();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // On a network failure the cache is cleared, so until a later call
                        // succeeds every load* method returns early or shows nothing.
                        Log.d("response", "" + t.getLocalizedMessage());
                        UtilSharePref.setString(UtilSharePref.SPONSERVALUE, "");
                        CustomAdsClass.setAdsPreferences();


                    }
                });

                // Logged straight after enqueue, before any response, so the log line does not
                // mean the request finished.
                LogM.e("request", que.toString());

            } else {
                showInternetConnectionDailog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * Replaces the children of view with a horizontal RecyclerView that lists every cached ad
     * through CustomAdsAdapter. It skips the status "0" check that loadOfferHorizontalAds does
     * first and otherwise runs the same steps.
     */
    public static void loadOfferBanner(final Context context, final ViewGroup view) {
        LogM.d("CUSTOMADS", "::OFFER");
        final String responce = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS", "::OFFER" + responce);

        LogM.e("SPONSER", " Ads=loadOfferBanner>");
        if (TextUtils.isEmpty(responce)) {
            return;
        } else {
            try {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View v = inflater.inflate(R.layout.ad_holder_recycler_layout, null);
                final AdSettingsResponce adSettingsResponce = new Gson().fromJson(responce, AdSettingsResponce.class);
                if (adSettingsResponce.getData().getCustomAdsAppList().size() < 1) {
                    view.setVisibility(View.GONE);
                    return;
                }
                Log.d("responsedata", "" + adSettingsResponce.getStatus() + " :: " + adSettingsResponce.getData().getCustomAdsAppList().size());
                view.setVisibility(View.VISIBLE);
                // Clearing before addView makes repeated calls replace the list instead of
                // stacking a new one each time.
                view.removeAllViews();
                RecyclerView recyclerView = v.findViewById(R.id.paly_list_staggered_RecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                CustomAdsAdapter customAdsAdapter = new CustomAdsAdapter(adSettingsResponce.getData().getCustomAdsAppList(), context);
                // setAppIdMain is called on the class, so the host app id is shared by all adapter
                // instances and the latest call sets it.
                CustomAdsAdapter.setAppIdMain(adSettingsResponce.getData().getAppId() + "");
                recyclerView.setAdapter(customAdsAdapter);
                view.addView(v);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same list rendering as loadOfferBanner, but it first returns when the cached status is "0".
     * A cache that is not JSON is logged and then caught by the empty check or the Gson step.
     */
    public static void loadOfferHorizontalAds(final Context context, final ViewGroup view) {
        LogM.d("CUSTOMADS", "::OFFER");
        final String responce = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS", "::OFFER" + responce);

        try {
            if (new JSONObject(responce).getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(responce)) {
            return;
        } else {
            try {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View v = inflater.inflate(R.layout.ad_holder_recycler_layout, null);
                final AdSettingsResponce adSettingsResponce = new Gson().fromJson(responce, AdSettingsResponce.class);
                if (adSettingsResponce.getData().getCustomAdsAppList().size() < 1) {
                    view.setVisibility(View.GONE);
                    return;
                }
                Log.d("responsedata", "" + adSettingsResponce.getStatus() + " :: " + adSettingsResponce.getData().getCustomAdsAppList().size());
                view.setVisibility(View.VISIBLE);
                view.removeAllViews();
                RecyclerView recyclerView = v.findViewById(R.id.paly_list_staggered_RecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                CustomAdsAdapter customAdsAdapter = new CustomAdsAdapter(adSettingsResponce.getData().getCustomAdsAppList(), context);
                CustomAdsAdapter.setAppIdMain(adSettingsResponce.getData().getAppId() + "");
                recyclerView.setAdapter(customAdsAdapter);
                view.addView(v);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders one random ad in the smaller banner_ad_layout, with icon, name and button only. The
     * container is set visible before the empty check, so an empty cache leaves it visible with
     * its old content.
     */
    public static void loadBannerAds(final Context context, final ViewGroup nativeadsView) {
        LogM.d("banner", "load Banner");
        LogM.d("CUSTOMADS", "::loadNativeAds");
        final String responce = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS", "::loadNativeAds" + responce);
        nativeadsView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(responce)) {
            return;
        } else {


            try {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View adView = inflater.inflate(R.layout.banner_ad_layout, null);
                final AdSettingsResponce adSettingsResponce = new Gson().fromJson(responce, AdSettingsResponce.class);
                if (adSettingsResponce.getData().getCustomAdsAppList().size() < 1) {
                    nativeadsView.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata", "" + adSettingsResponce.getStatus() + " :: " + adSettingsResponce.getData().getCustomAdsAppList().size());
                ImageView appIcon = adView.findViewById(R.id.app_icon);
                TextView appNameTextView = adView.findViewById(R.id.app_name_text);
                final TextView install_txt = adView.findViewById(R.id.install_txt);
                Random r = new Random();
                // Uses the same random pick as loadNativeAds; the size check above keeps the bound
                // at 1 or more.
                int position = r.nextInt(adSettingsResponce.getData().getCustomAdsAppList().size());
                final AdSettingsResponce.CustomAdsAppListItem items = adSettingsResponce.getData().getCustomAdsAppList().get(position);
                String iconUrl = APICall.BASEURLADS + items.getAppIcon();

                Glide.with(context).load(iconUrl).into(appIcon);
                appNameTextView.setText(items.getAppName());
                appNameTextView.hasFocusable();
                appNameTextView.setSelected(true);


                if (items.getApp_type().toLowerCase().equals("web")) {
                    install_txt.setText(WEB);
                } else {
                    install_txt.setText(ANDROID);
                }

                try {
                    if (appInstalledOrNot(context, items.getAppPackage())) {
                        install_txt.setText(ANDROID_ENGAGAUGE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike loadNativeAds, the old children are removed first, so each call shows
                // exactly one banner in the container.
                nativeadsView.removeAllViews();
                nativeadsView.addView(adView);
                nativeadsView.setVisibility(View.VISIBLE);


                // Shares the hit-and-open logic with loadNativeAds: the label set above decides
                // between launching the installed package and opening the ad link.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHitCount(adSettingsResponce.getData().getAppId() + "", "" + items.getAppId());
                        if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(items.getAppPackage());
                            context.startActivity(launchIntent);
                        } else {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink()));
                            context.startActivity(browserIntent);
                        }

                    }
                };

                appNameTextView.setOnClickListener(clickListener);
                appIcon.setOnClickListener(clickListener);
                install_txt.setOnClickListener(clickListener);
                nativeadsView.setOnClickListener(clickListener);
                nativeadsView.setVisibility(View.VISIBLE);
                LogM.d("banner", "load banner is Ready to show");
            } catch (Exception e) {
                LogM.d("banner", "load Banner Exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts {"app_id": appId, "request_id": requestId} as JSON to the hit endpoint without waiting
     * for the result. The outcome is only logged, and nothing retries a failed hit.
     */
    public static void setHitCount(String appId, String requestId) {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("app_id", appId);
            mainObject.put("request_id", requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The body is built even if a put failed above, in which case the JSON sent lacks that
        // field.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mainObject.toString());
        Log.e("request", "::" + body.toString());
        APICall.callAdssettingApiServices().setHitApp(body).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // An error answer has a null body, which is logged as "null"; nothing beyond
                // logging depends on this response.
                Log.e("request", "::" + response.body());
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("request", "::" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Copies the cached reply into individual preference keys. A status "0" stops it before any
     * write. Gson returns null for an empty cache and throws on a malformed one, and these
     * failures propagate to the caller because only the status check has a catch.
     */
    public static void setModelToPrefValue() {
        final String responce = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.d("CUSTOMADS", "::OFFER" + responce);


        try {
            if (new JSONObject(responce).getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AdSettingsResponce adSettingsResponce = new Gson().fromJson(responce, AdSettingsResponce.class);
        AdSettingsResponce.Data data = adSettingsResponce.getData();
        // The three network flags are written first because the blocks below read them back from
        // preferences to decide which ID groups to refresh.
        UtilSharePref.setBoolean(UtilSharePref.ADMOB_STATUS, data.isGANADS());
        UtilSharePref.setBoolean(UtilSharePref.FB_STATUS, data.isFBADS());
        UtilSharePref.setBoolean(UtilSharePref.INMOBI_STATUS, data.isMOADS());

        UtilSharePref.setString(UtilSharePref.APP_ID, data.getAppId() + "");
        UtilSharePref.setString(UtilSharePref.APP_VERSION, data.getAppVersionCode() + "");
        // The same app-data text is stored as the raw INTRESTIAL_CLICK string and parsed as the
        // COUNT integer below.
        UtilSharePref.setString("INTRESTIAL_CLICK", data.getAppData() + "");

        UtilSharePref.setString(UtilSharePref.MORE_APP, data.getAppMoreApps() + "");
        UtilSharePref.setString(UtilSharePref.PRIVACY_POLICY, data.getAppPrivacyPolicy() + "");
        UtilSharePref.setBoolean("EXIT_STATUS", data.isAppExitStatus());

        UtilSharePref.setBoolean("FORCE_UPDATE", data.isAppIsLive());

        UtilSharePref.setString(UtilSharePref.APP_LINK, data.getAppLink());

        // COUNT is the app data parsed as an int. "5" stores 5, while a non-numeric or null value
        // makes parseInt throw, and 9 is stored instead.
        try {
            int count = Integer.parseInt(data.getAppData());
            UtilSharePref.setInt(UtilSharePref.COUNT, count);
        } catch (Exception e) {
            e.printStackTrace();
            UtilSharePref.setInt(UtilSharePref.COUNT, 9);
        }


        LogM.d("version", "::" + data.getAppVersionCode() + " :: " + UtilSharePref.getString(UtilSharePref.APP_VERSION));

        // Each ID group is refreshed only when its flag is true. A disabled group keeps whatever
        // IDs an earlier reply or setAdsPreferences stored.
        if (UtilSharePref.getBoolean(UtilSharePref.ADMOB_STATUS)) {
            UtilSharePref.setString(UtilSharePref.ADMOB_APP_ID, data.getGANId());
            UtilSharePref.setString(UtilSharePref.ADMOB_INTRESTIAL_ID, data.getGANInterstitialAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_BANNER_ID, data.getGANBannerAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_REWORDED_ID, data.getGANRewarededAds());
            UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_ID, data.getGANNativeAds());
        }

        if (UtilSharePref.getBoolean(UtilSharePref.FB_STATUS)) {
            UtilSharePref.setString(UtilSharePref.APPNEXT_ID, data.getFBId());
            UtilSharePref.setString(UtilSharePref.FB_INTRESTIAL_ID, data.getFBInterstitialAds());
            UtilSharePref.setString(UtilSharePref.FB_BANNER_ID, data.getFBBannerAds());
            UtilSharePref.setString(UtilSharePref.FB_BANNER_NATIVE_ID, data.getFBNativeBanner());
            UtilSharePref.setString(UtilSharePref.FB_NATIVE_ID, data.getFBNativeAds());
            UtilSharePref.setString(UtilSharePref.FB_RACT_BANNER, data.getFBRewarededAds());
        }

        if (UtilSharePref.getBoolean(UtilSharePref.INMOBI_STATUS)) {
            UtilSharePref.setString(UtilSharePref.INMOBI_BANNER, data.getMOBannerAds());
            UtilSharePref.setString(UtilSharePref.INMOBI_RECT_BANNER, data.getMORewarededAds());
            UtilSharePref.setString(UtilSharePref.INMOBI_NATIVE, data.getMONativeAds());
            UtilSharePref.setString(UtilSharePref.INMOBI_INTERSTITIAL, data.getMOInterstitialAds());
        }
    }

    /**
     * Opens the stored APP_LINK with ACTION_VIEW. A null link or a device with no app for the URI
     * throws, and the exception is only logged.
     */
    public static void checkAppUpdate(final Context context) {
        try {
            String updateLink = UtilSharePref.getString(UtilSharePref.APP_LINK);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateLink));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the cached reply when its status is "1" and writes fallback values otherwise. If
     * setModelToPrefValue throws, the outer catch logs it and control still reaches the fallback
     * block. When the cache is empty, as both failure paths in loadAdsSettings leave it, nothing
     * is written and earlier preference values stay.
     */
    public static void setAdsPreferences() {
        final String responce = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        try {
            try {
                if (new JSONObject(responce).getString("status").equals("1")) {
                    setModelToPrefValue();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogM.d("data", " Successfully setAdsPreferences");

        // Reached by a non-empty cache that is not a status "1" reply, such as a status "0" reply
        // or text that is not JSON. All three network flags are then turned on, with IDs taken
        // from GlobalUtil constants and fixed strings.
        if (!TextUtils.isEmpty(responce)) {
            LogM.d("data", "Entry Successfully");
            UtilSharePref.setBoolean(UtilSharePref.ADMOB_STATUS, true);
            UtilSharePref.setBoolean(UtilSharePref.FB_STATUS, true);
            UtilSharePref.setBoolean(UtilSharePref.INMOBI_STATUS, true);
            LogM.d("data", "Entry Successfully" + UtilSharePref.getBoolean(UtilSharePref.INMOBI_STATUS));
            UtilSharePref.setString(UtilSharePref.ADMOB_APP_ID, "YOUR_ADMOB_APP_ID");
            UtilSharePref.setString(UtilSharePref.ADMOB_INTRESTIAL_ID, "YOUR_ADMOB_INTERSTITIAL_ID");
            UtilSharePref.setString(UtilSharePref.ADMOB_BANNER_ID, "YOUR_ADMOB_BANNER_ID");
            UtilSharePref.setString(UtilSharePref.ADMOB_REWORDED_ID, "YOUR_ADMOB_REWARDED_ID");
            UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_ID, "YOUR_ADMOB_NATIVE_ID");
            UtilSharePref.setString(UtilSharePref.FB_INTRESTIAL_ID, GlobalUtil.MTG_INTER);
            UtilSharePref.setString(UtilSharePref.FB_BANNER_ID, GlobalUtil.FBPLACEMENT_BANNER);
            UtilSharePref.setString(UtilSharePref.FB_RACT_BANNER, GlobalUtil.FBPLACEMENT_REACT_BANNER);
            UtilSharePref.setString(UtilSharePref.FB_BANNER_NATIVE_ID, GlobalUtil.FBPLACEMENT_NATIVE_BANER);
            UtilSharePref.setString(UtilSharePref.FB_NATIVE_ID, GlobalUtil.FBPLACEMENT_NATIVE);
            UtilSharePref.setString(UtilSharePref.INMOBI_BANNER, GlobalUtil.BANNERID);
            UtilSharePref.setString(UtilSharePref.INMOBI_INTERSTITIAL, GlobalUtil.INTERSTITIAL);
            UtilSharePref.setString(UtilSharePref.INMOBI_NATIVE, GlobalUtil.NATIVEID);
            UtilSharePref.setString(UtilSharePref.INMOBI_RECT_BANNER, GlobalUtil.BANNERID_REACT);

            UtilSharePref.setString(UtilSharePref.APPNEXT_ID, "YOUR_APPNEXT_PLACEMENT_ID");

            UtilSharePref.setBoolean(UtilSharePref.ISADS_FREE, false);

            // The count falls back to 9, the same default setModelToPrefValue uses when the app
            // data is not a number.
            UtilSharePref.setInt(UtilSharePref.COUNT, 9);

            UtilSharePref.setString(UtilSharePref.MORE_APP, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
            // The fallback version "28" equals the threshold in checkVersionCode, so 28 < 28 is
            // false and these defaults never trigger the update dialog.
            UtilSharePref.setString(UtilSharePref.APP_VERSION, "28");
            UtilSharePref.setString(UtilSharePref.PRIVACY_POLICY, "https://privacy.example/privacy-policy.html");
            UtilSharePref.setString(UtilSharePref.APP_LINK, "https://play.google.com/store/apps/details?id=com.ac.englishtokannadatranslator");
        }
    }

    /**
     * The dialog is not cancelable, so back or an outside tap does not close it; only the cross
     * and cancel buttons dismiss it. rate_us_button opens the update link without dismissing, so
     * the dialog is still there when the user returns.
     */
    public static void showVersionUpdateDailog(final Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.app_update_dailog);
        Button cancel_button = dialog.findViewById(R.id.cancel_button);
        ImageView cross_button = dialog.findViewById(R.id.cross_button);
        TextView title = dialog.findViewById(R.id.desc_config);
        Button rate_us_button = dialog.findViewById(R.id.rate_us_button);
        // The app name in the message comes from the channel_id_two string resource.
        title.setText("Dear Users, \n" + mContext.getString(R.string.channel_id_two) + " Added Some more words in daily Uses !!");
        cross_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rate_us_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAppUpdate(mContext);
            }
        });


        dialog.show();
    }


    /**
     * Shows the update dialog only when the stored APP_VERSION is greater than 28. "29" shows it,
     * while "28" or "27" does not, and a missing or non-numeric value makes parseInt throw, which
     * is logged with no dialog shown.
     */
    public static void checkVersionCode(final Context context) {
        final String VERSION_CODE = UtilSharePref.getString(UtilSharePref.APP_VERSION);
        try {
            // 28 is this build's own version code
            LogM.d("check_version", VERSION_CODE + "::" + 28 + " :: " + (28 < Integer.parseInt(VERSION_CODE)));
            if (28 < Integer.parseInt(VERSION_CODE)) {
                showVersionUpdateDailog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true as soon as any network from getAllNetworkInfo reports CONNECTED. A null
     * manager, a null array or no connected entry gives false.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }


    /**
     * Returns true only when connected with no VPN-like interface up. Connected with a VPN and
     * offline both give false, so callers cannot tell the two apart.
     */
    public static boolean checkInternetVPNConnectionDailog(Context context) {
        if (isConnectingToInternet(context) && checkVPN()) {
            return false;
        } else if (isConnectingToInternet(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when any interface that is up has "tun", "ppp" or "pptp" anywhere in its name,
     * for example "tun0" or "ppp1". A SocketException while listing the interfaces is logged and
     * gives false.
     */
    public static boolean checkVPN() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp()) {
                    String ifname = networkInterface.getName();
                    if (ifname.contains("tun") || ifname.contains("ppp") || ifname.contains("pptp")) {
                        return true;
                    }
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Non-cancelable dialog shown when loadAdsSettings finds no usable connection. The cross and
     * cancel buttons only dismiss it.
     */
    public static void showInternetConnectionDailog(final Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.internet_connection_dailog);
        LogM.e("DAILOG", "INTERNET CONNECTION");
        Button cancel_button = dialog.findViewById(R.id.cancel_button);
        ImageView cross_button = dialog.findViewById(R.id.cross_button);
        TextView title = dialog.findViewById(R.id.desc_config);
        Button rate_us_button = dialog.findViewById(R.id.rate_us_button);
        cross_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rate_us_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The condition is checked again after dismissing, so the wireless settings screen
                // opens only if the device is still offline or a VPN interface is still up.
                if (!checkInternetVPNConnectionDailog(mContext))
                    mContext.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

            }
        });


        dialog.show();
    }


}
