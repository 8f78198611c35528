/*
 * Reads a whole asset file into memory in 4 KB chunks and returns it as UTF-8 text, or null when
 * the asset cannot be opened or read.
 */
package com.ac.englishtokannadatranslator.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConnectionDetector {

    public static String loadJSONFromAsset(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            in.close();
            // Decoding only after all bytes are gathered keeps intact a multi-byte character that
            // was split across two chunks.
            return out.toString("UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
