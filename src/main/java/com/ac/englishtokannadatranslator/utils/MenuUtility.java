/*
 * Opens store and developer pages through ACTION_VIEW, or hands the store page to ShareAndCopy for
 * sharing, always from the activity given to the constructor.
 */
package com.ac.englishtokannadatranslator.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ac.englishtokannadatranslator.customads.UtilSharePref;

/**
 * Share, rate, more-apps and maker's-apps actions of the menus and main-screen cards.
 */
public class MenuUtility {
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";
    static final String DEVELOPER_LINK = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
    Activity activity;

    public MenuUtility(Activity activity) {
        this.activity = activity;
    }

    public void shareApp() {
        ShareAndCopy.shareDataUtils(activity, STORE_LINK + activity.getPackageName());
    }

    /**
     * The market scheme needs a store app. Without one, startActivity throws
     * ActivityNotFoundException and the web store page opens instead.
     */
    public void setRating() {
        try {
            open("market://details?id=" + activity.getPackageName());
        } catch (ActivityNotFoundException e) {
            open(STORE_LINK + activity.getPackageName());
        }
    }

    public void getMoreApp() {
        // The address is read from shared preferences, which the ad settings fetch fills in.
        open(UtilSharePref.getString(UtilSharePref.MORE_APP));
    }

    public void getEntApp() {
        open(DEVELOPER_LINK);
    }

    /**
     * Nothing is caught here, so getMoreApp and getEntApp pass ActivityNotFoundException on to
     * their callers.
     */
    private void open(String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
