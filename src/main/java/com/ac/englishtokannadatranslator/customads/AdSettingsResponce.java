/*
 * Plain model for the ad-settings JSON: a status string plus a Data block holding app metadata,
 * on/off flags and unit ids for three ad groups, and a list of promoted apps. There are no
 * setters, so instances are filled by reflection-based parsing; CustomAdsFullScreenActivity parses
 * it with Gson from the string stored under SPONSERVALUE.
 */
package com.ac.englishtokannadatranslator.customads;

import java.util.List;

public class AdSettingsResponce {

    private String status;
    /**
     * Stays null if the JSON lacks a data key, because Gson leaves absent fields at their
     * defaults.
     */
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Field names must match the JSON keys exactly, casing included, because Gson maps by field
     * name when no annotation says otherwise; renaming a field here silently leaves it at its
     * default.
     */
    public static class Data {
        private int appId;
        private int appVersionCode;
        private String appData;
        private String appMoreApps;
        private String appPrivacyPolicy;
        /**
         * An absent boolean parses to false and an absent int to 0, so a missing key cannot be
         * told apart from an explicit false or 0.
         */
        private boolean appExitStatus;
        private boolean appIsLive;
        private String appLink;
        private boolean GANADS;
        private boolean FBADS;
        private boolean MOADS;
        private String GANId;
        private String GANInterstitialAds;
        private String GANBannerAds;
        private String GANRewarededAds;
        private String GANNativeAds;
        private String FBId;
        private String FBInterstitialAds;
        private String FBBannerAds;
        private String FBNativeBanner;
        private String FBNativeAds;
        private String FBRewarededAds;
        private String MOBannerAds;
        private String MORewarededAds;
        private String MONativeAds;
        private String MOInterstitialAds;
        /**
         * Null when the key is absent, rather than an empty list.
         */
        private List<CustomAdsAppListItem> customAdsAppList;

        public int getAppId() { return appId; }
        public int getAppVersionCode() { return appVersionCode; }
        public String getAppData() { return appData; }
        public String getAppMoreApps() { return appMoreApps; }
        public String getAppPrivacyPolicy() { return appPrivacyPolicy; }
        public boolean isAppExitStatus() { return appExitStatus; }
        public boolean isAppIsLive() { return appIsLive; }
        public String getAppLink() { return appLink; }
        public boolean isGANADS() { return GANADS; }
        public boolean isFBADS() { return FBADS; }
        public boolean isMOADS() { return MOADS; }
        public String getGANId() { return GANId; }
        public String getGANInterstitialAds() { return GANInterstitialAds; }
        public String getGANBannerAds() { return GANBannerAds; }
        public String getGANRewarededAds() { return GANRewarededAds; }
        public String getGANNativeAds() { return GANNativeAds; }
        public String getFBId() { return FBId; }
        public String getFBInterstitialAds() { return FBInterstitialAds; }
        public String getFBBannerAds() { return FBBannerAds; }
        public String getFBNativeBanner() { return FBNativeBanner; }
        public String getFBNativeAds() { return FBNativeAds; }
        public String getFBRewarededAds() { return FBRewarededAds; }
        public String getMOBannerAds() { return MOBannerAds; }
        public String getMORewarededAds() { return MORewarededAds; }
        public String getMONativeAds() { return MONativeAds; }
        public String getMOInterstitialAds() { return MOInterstitialAds; }
        public List<CustomAdsAppListItem> getCustomAdsAppList() { return customAdsAppList; }
    }

    /**
     * One promoted app: the UI code appends icon and banner to BASEURLADS as paths, opens appLink
     * as a URI, and checks appPackage against installed apps to choose the button text.
     */
    public static class CustomAdsAppListItem {
        private int appId;
        private String appName;
        private String appIcon;
        private String appBanner;
        private String appLink;
        private String appPackage;
        private String app_type;

        public int getAppId() { return appId; }
        public String getAppName() { return appName; }
        public String getAppIcon() { return appIcon; }
        public String getAppBanner() { return appBanner; }
        public String getAppLink() { return appLink; }
        public String getAppPackage() { return appPackage; }
        public String getApp_type() { return app_type; }
    }
}
