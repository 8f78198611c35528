/*
 * Shows a full-screen native ad behind a short forced countdown. onCreate uses the ad left in the
 * static nativeads field when there is one; otherwise it requests a fresh ad, which
 * loadAdmobLayoutRenderer binds into an inflated layout placed in nativefullscreen. startCounters
 * lowers count once a second on the UI thread. The back key, the OK card and the counter text
 * close the screen only once count is below one. A freshly loaded ad is also stored in nativeads,
 * so the next launch of this screen can show it without waiting.
 */
package com.ac.englishtokannadatranslator.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.customads.LogM;
import com.ac.englishtokannadatranslator.customads.UtilSharePref;
import com.ac.englishtokannadatranslator.utils.AllInOneAdsUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AdsActivity extends AppCompatActivity {
    Timer timer;
    TextView txtcounter;
    /**
     * Shared across all instances: set when an ad finishes loading here, then used and cleared by
     * the next onCreate that finds it non-null.
     */
    public static UnifiedNativeAd nativeads;
    RelativeLayout nativefullscreen;
    CardView cardRemove;

    /**
     * Seconds left before the screen may be closed; the initial 6 is replaced in onCreate before
     * the timer starts.
     */
    int count = 6;

    /**
     * Binds each asset view of the inflated layout to the ad, fills it from the ad and hides the
     * assets the ad lacks. Body, call to action and icon become INVISIBLE and keep their space;
     * price, store, advertiser and stars become GONE.
     */
    private void loadAdmobLayoutRenderer(UnifiedNativeAd nativeAd, UnifiedNativeAdView nativeAdView) {
        LogM.e("nativeads", "Load ADMOB Layout renderer");
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);

        nativeAdView.setMediaView(mediaView);


        // Any failure while binding, such as a missing view id or a cast to the wrong widget type,
        // is logged and skipped, and setNativeAd below still runs.
        try {

            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));

            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }


            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.GONE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.GONE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            LogM.e("native", "NativeAds" + e.getMessage());
            e.printStackTrace();
        }

        // Called after the asset views are registered, so the ad is attached to the filled layout.
        nativeAdView.setNativeAd(nativeAd);
        LogM.e("nativeads", "Load ADMOB Layout renderer 2");

        // The video callback only calls super, so video ads need no extra handling here.
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {

            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    /**
     * Requests one native ad using the unit id stored in UtilSharePref, with video starting muted.
     * On success the ad is cached in nativeads, rendered into a newly inflated layout and swapped
     * in for whatever nativefullscreen held.
     */
    public void loadAdmobNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this,
                UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                Log.e("nativeads", "GOOGLE Ads Loaded ");
                nativeads = unifiedNativeAd;
                @SuppressLint("InflateParams") UnifiedNativeAdView
                        nativeView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ads_vertical, null);
                loadAdmobLayoutRenderer(unifiedNativeAd, nativeView);
                nativefullscreen.removeAllViews();
                nativefullscreen.addView(nativeView);

            }

        }).withAdListener(new AdListener() {
            // A failed load only logs the error code, leaving the container as it was.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("nativeads", "GOOGLE Ads Not loaded" + errorCode);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("nativeads", "" + errorCode);
            }
        }).build();

        // Loading is asynchronous; the listeners run later, and the countdown is already running
        // by then.
        adLoader.loadAd(new AdRequest.Builder().build());


    }


    /**
     * Back is ignored until the countdown is done; super is never called, so finish() is the only
     * way this path closes the screen.
     */
    @Override
    public void onBackPressed() {

        if (count < 1){
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        // A screen closed or rotated before the countdown ends stops its own timer.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_ads_full_screen);
        nativefullscreen=findViewById(R.id.ad_native_small_full_screen);
        txtcounter=findViewById(R.id.txt_timecount);
        cardRemove = findViewById(R.id.btn_ok);

        // nextInt(6) gives 0 to 5. With 3, the first three ticks show 2, 1 and then X, so closing
        // works after about three seconds. With 0, closing works at once, and the first tick shows
        // X.
        Random random = new Random();
        count = random.nextInt(6);

        // A cached ad is shown at once and cleared so it is used only once;
        // AllInOneAdsUtils.loadOnlyAdmobNativeAds is then called in place of loadAdmobNativeAds.
        if (nativeads!=null) {
            // show previous load
            UnifiedNativeAdView nativeView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ads_vertical, null);
            nativefullscreen.removeAllViews();
            nativefullscreen.addView(nativeView);
            loadAdmobLayoutRenderer(nativeads, nativeView);
            nativeads = null;
            new AllInOneAdsUtils(AdsActivity.this).loadOnlyAdmobNativeAds();
        }else{
            loadAdmobNativeAds();
        }


        startCounters();

        // Same gate as onBackPressed: taps before count drops below one do nothing.
        cardRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count <1)
                    finish();
            }
        });
        // txt_timecount is the view held in txtcounter, so tapping the counter once it shows X
        // also closes the screen.
        findViewById(R.id.txt_timecount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count <1)
                    finish();
            }
        });


    }


    /**
     * Ticks every 1000 ms after a first delay of 1000 ms. The Timer runs on its own thread, so
     * each tick posts its work to the UI thread, and count and the text only change there.
     */
    public void startCounters(){
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {

                        LogM.e("SPLASH","TIMER ready"+count/100);
                        count--;
                        txtcounter.setText(" "+count+" ");
                        if (count <1){
                            txtcounter.setText(" X ");
                            // This cancel() belongs to the TimerTask and stops further ticks. The
                            // Timer thread itself is cancelled in onDestroy.
                            cancel();
                        }
                        LogM.e("SPLASH","TIMER ready"+count);

                    }
                });

            }
        }, 1000, 1000);
    }
}
