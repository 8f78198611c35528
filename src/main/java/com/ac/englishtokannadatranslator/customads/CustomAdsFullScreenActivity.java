/*
 * Promotes one randomly chosen app from the ad settings cached in preferences under SPONSERVALUE,
 * parsed with Gson. The screen closes at once when the promoted-app list is empty; otherwise it
 * shows the app's banner, icon, name and action label. Those four views share one click handler
 * that records a hit and then opens the app or its link, while the close button only finishes.
 */
package com.ac.englishtokannadatranslator.customads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtokannadatranslator.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;
import java.util.Random;

public class CustomAdsFullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_ads_full_screen);
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final AdSettingsResponce adSettingsResponce = new Gson().fromJson(UtilSharePref.getString(UtilSharePref.SPONSERVALUE), AdSettingsResponce.class);
        List<AdSettingsResponce.CustomAdsAppListItem> list = adSettingsResponce.getData().getCustomAdsAppList();
        // With an empty list there is nothing to pick and nextInt(0) would throw, so the activity
        // finishes; the return is needed because finish() does not stop the rest of onCreate from
        // running.
        if (list.size() < 1) {
            finish();
            return;
        }
        // nextInt(size) yields 0 to size-1, so each listed app has an equal chance; with 3 apps
        // the index is 0, 1 or 2.
        final AdSettingsResponce.CustomAdsAppListItem items = list.get(new Random().nextInt(list.size()));
        ImageView appBanner = findViewById(R.id.app_banner);
        ImageView appIcon = findViewById(R.id.app_icon);
        TextView appNameTextView = findViewById(R.id.app_name_text);
        final TextView install_txt = findViewById(R.id.install_txt);
        Glide.with(this).load(APICall.BASEURLADS + items.getAppBanner()).into(appBanner);
        Glide.with(this).load(APICall.BASEURLADS + items.getAppIcon()).into(appIcon);
        appNameTextView.setText(items.getAppName());
        if (items.getApp_type().toLowerCase().equals("web")) {
            install_txt.setText(CustomAdsClass.WEB);
        } else {
            install_txt.setText(CustomAdsClass.ANDROID);
        }
        if (CustomAdsClass.appInstalledOrNot(this, items.getAppPackage())) {
            install_txt.setText(CustomAdsClass.ANDROID_ENGAGAUGE);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hit pairs this app's id from the settings with the promoted app's id, both
                // turned into strings by concatenation.
                CustomAdsClass.setHitCount(adSettingsResponce.getData().getAppId() + "", "" + items.getAppId());
                if (install_txt.getText().equals(CustomAdsClass.ANDROID_ENGAGAUGE)) {
                    startActivity(getPackageManager().getLaunchIntentForPackage(items.getAppPackage()));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink())));
                }
            }
        };
        appBanner.setOnClickListener(clickListener);
        appIcon.setOnClickListener(clickListener);
        appNameTextView.setOnClickListener(clickListener);
        install_txt.setOnClickListener(clickListener);
    }
}
