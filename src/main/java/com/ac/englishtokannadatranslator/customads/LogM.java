/*
 * Static shortcuts over Android's Log for debug and error lines, plus a short-toast helper; each
 * call passes its arguments straight through.
 */
package com.ac.englishtokannadatranslator.customads;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogM {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
