/*
 * Holds string constants: the in-app product id, a licence key, and placement ids for
 * interstitial, banner, rectangle banner, native banner and native ad slots.
 */
package com.ac.englishtokannadatranslator.utils;

public class GlobalUtil {
    /**
     * AdsPurchaseTest passes this id to onProductPurchased and expects the ads-free flag to be set
     * afterwards.
     */
    public static final String PRODUCT_ID = "remove_ads";
    public static final String GOOGLELICENCEKEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

    public static final String MTG_INTER = "YOUR_FB_INTERSTITIAL_ID";
    public static final String FBPLACEMENT_BANNER = "YOUR_FB_BANNER_ID";
    public static final String FBPLACEMENT_REACT_BANNER = "YOUR_FB_RECT_BANNER_ID";
    public static final String FBPLACEMENT_NATIVE_BANER = "YOUR_FB_NATIVE_BANNER_ID";
    public static final String FBPLACEMENT_NATIVE = "YOUR_FB_NATIVE_ID";

    public static final String BANNERID = "YOUR_INMOBI_BANNER_ID";
    public static final String INTERSTITIAL = "YOUR_INMOBI_INTERSTITIAL_ID";
    public static final String NATIVEID = "YOUR_INMOBI_NATIVE_ID";
    public static final String BANNERID_REACT = "YOUR_INMOBI_RECT_BANNER_ID";
}
