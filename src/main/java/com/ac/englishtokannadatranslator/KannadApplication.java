/*
 * Readies the static preferences store when the process starts, so UtilSharePref reads and writes
 * work from any screen.
 */
package com.ac.englishtokannadatranslator;

import android.app.Application;

import com.ac.englishtokannadatranslator.customads.UtilSharePref;

public class KannadApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UtilSharePref.init(this);
    }
}
