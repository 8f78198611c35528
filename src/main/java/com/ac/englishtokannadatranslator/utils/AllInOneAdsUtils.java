/*
 * Decides which ad fills a screen's containers. Interstitials and banners are requested from AdMob
 * with unit ids read from shared preferences. A failed banner hands its container to
 * CustomAdsClass, and a missing interstitial opens AdsActivity instead. loadInterstitial has to
 * run some time before showInterstitial, because loading is asynchronous and only a finished load
 * is shown. The native preload reaches AdsActivity through a static field.
 */
package com.ac.englishtokannadatranslator.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ac.englishtokannadatranslator.customads.CustomAdsClass;
import com.ac.englishtokannadatranslator.customads.LogM;
import com.ac.englishtokannadatranslator.customads.UtilSharePref;
import com.ac.englishtokannadatranslator.ui.AdsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * AdMob first, the app's own custom ads as fallback. Nothing is shown while the user is ads free.
 */
public class AllInOneAdsUtils {
    /**
     * Supplies the context for every ad view and loader, and is the activity that starts
     * AdsActivity.
     */
    Activity activity;
    /**
     * Null until loadInterstitial runs. Each call replaces it with a new ad that is not yet
     * loaded.
     */
    InterstitialAd interstitialAd;

    public AllInOneAdsUtils(Activity activity) {
        this.activity = activity;
    }

    private boolean isAdsFree() {
        return UtilSharePref.getBoolean(UtilSharePref.ISADS_FREE);
    }

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        // The unit id is read from shared preferences at the moment of loading, not when this
        // object is built.
        interstitialAd.setAdUnitId(UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                LogM.e("interstitial", "GOOGLE Ads Not loaded " + errorCode);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded interstitial, or the full-screen native ad screen when none is loaded. */
    public void showInterstitial() {
        if (isAdsFree())
            return;
        // While a request is still in flight, or after it failed, isLoaded is false, so the user
        // gets the AdsActivity screen instead.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity, AdsActivity.class));
        }
    }

    public void loadOnlyAdmobNativeAds() {
        AdLoader adLoader = new AdLoader.Builder(activity, UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Kept in a static field so that AdsActivity, started later, can show it.
                        // Each successful load overwrites the previous ad.
                        AdsActivity.nativeads = unifiedNativeAd;
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        LogM.e("nativeads", "GOOGLE Ads Not preloaded " + errorCode);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void showBannerAds(final ViewGroup container) {
        if (isAdsFree()) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(UtilSharePref.getString(UtilSharePref.ADMOB_BANNER_ID));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                LogM.e("banner", "GOOGLE Ads Not loaded " + errorCode);
                // The fallback receives the same container, which still holds the failed AdView.
                CustomAdsClass.loadBannerAds(activity, container);
            }
        });
        // Clearing first keeps repeated calls from stacking banners in one container.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showOnlyNativeAds(ViewGroup container) {
        if (isAdsFree()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Only the custom native ads are placed here. The AdMob native preload goes to AdsActivity
        // instead.
        CustomAdsClass.loadNativeAds(activity, container);
    }
}
