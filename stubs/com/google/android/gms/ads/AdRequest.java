// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** No ad is ever served: the listener hears ERROR_CODE_NO_FILL on the main looper. */
    static void noFill(final AdListener listener) {
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
