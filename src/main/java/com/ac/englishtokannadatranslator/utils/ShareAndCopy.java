/*
 * Opens the system share chooser with plain text as EXTRA_TEXT.
 */
package com.ac.englishtokannadatranslator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShareAndCopy {

    public static void shareDataUtils(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share via");
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
