/*
 * Gives static access to one private SharedPreferences file for app-wide settings, addressed by
 * the key constants declared here. init must run before any getter or setter, because pref stays
 * null until then; KannadApplication calls it at process start. Getters fall back to an empty
 * string, false or 0 for keys never written.
 */
package com.ac.englishtokannadatranslator.customads;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilSharePref {

    public static final String ADMOB_APP_ID = "ADMOB_APP_ID";
    public static final String ADMOB_BANNER_ID = "ADMOB_BANNER_ID";
    public static final String ADMOB_INTRESTIAL_ID = "ADMOB_INTRESTIAL_ID";
    public static final String ADMOB_NATIVE_ID = "ADMOB_NATIVE_ID";
    public static final String ADMOB_REWORDED_ID = "ADMOB_REWORDED_ID";
    public static final String ADMOB_STATUS = "ADMOB_STATUS";
    public static final String APPNEXT_ID = "APPNEXT_ID";
    public static final String APP_ID = "APP_ID";
    public static final String APP_LINK = "APP_LINK";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String COUNT = "COUNT";
    public static final String FB_BANNER_ID = "FB_BANNER_ID";
    public static final String FB_BANNER_NATIVE_ID = "FB_BANNER_NATIVE_ID";
    public static final String FB_INTRESTIAL_ID = "FB_INTRESTIAL_ID";
    public static final String FB_NATIVE_ID = "FB_NATIVE_ID";
    public static final String FB_RACT_BANNER = "FB_RACT_BANNER";
    public static final String FB_STATUS = "FB_STATUS";
    public static final String INMOBI_BANNER = "INMOBI_BANNER";
    public static final String INMOBI_INTERSTITIAL = "INMOBI_INTERSTITIAL";
    public static final String INMOBI_NATIVE = "INMOBI_NATIVE";
    public static final String INMOBI_RECT_BANNER = "INMOBI_RECT_BANNER";
    public static final String INMOBI_STATUS = "INMOBI_STATUS";
    public static final String ISADS_FREE = "ISADS_FREE";
    public static final String MORE_APP = "MORE_APP";
    public static final String PRIVACY_POLICY = "PRIVACY_POLICY";
    /**
     * Holds the raw ad-settings JSON that the fullscreen promotion activity parses.
     */
    public static final String SPONSERVALUE = "SPONSERVALUE";

    /**
     * Set by init from the passed context and then shared by every caller in the process.
     */
    private static SharedPreferences pref;

    public static void init(Context context) {
        pref = context.getSharedPreferences("kannada_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return pref.getString(key, "");
    }

    public static void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // value is readable right away in this process but can be lost if the process dies before
        // the write.
        pref.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return pref.getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }
}
