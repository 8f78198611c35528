/*
 * Checks the ad purchase screens under Robolectric. It covers the full-screen ad activity that
 * closes only after its countdown, and the ads-free dialog, whose buttons dismiss it or try to buy
 * while billing is unavailable. It also covers a completed purchase, which sets the ads-free flag
 * and hides both ad containers.
 */
package com.ac.englishtokannadatranslator.ui;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.customads.UtilSharePref;
import com.ac.englishtokannadatranslator.utils.GlobalUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsPurchaseTest {
    private KannadMainActivityNew main() throws Exception {
        KannadMainActivityNew a = Robolectric.buildActivity(KannadMainActivityNew.class).setup().get();
        // Polls for up to five seconds, idling the main looper, until billing start-up shows its
        // toast.
        for (int i = 0; i < 50 && !ShadowToast.showedToast("++onBillingInitialized++"); i++) {
            Thread.sleep(100); // billing start-up settles
            idleMainLooper();
        }
        return a;
    }

    @Test
    public void adsActivityClosesOnlyAfterCountdown() throws Exception {
        AdsActivity a = Robolectric.buildActivity(AdsActivity.class).setup().get();
        a.count = 2; // random start may be 0
        a.onBackPressed();
        a.findViewById(R.id.btn_ok).performClick();
        // During the countdown, neither back nor the OK button finishes the screen.
        assertFalse(a.isFinishing());
        TextView t = a.findViewById(R.id.txt_timecount);
        // The countdown is over once the timer text shows X; this waits up to eight seconds for
        // it.
        for (int i = 0; i < 80 && !t.getText().toString().contains("X"); i++) {
            Thread.sleep(100);
            idleMainLooper();
        }
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void adsFreeDialogButtons() throws Exception {
        KannadMainActivityNew a = main();
        a.findViewById(R.id.ic_header_img).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.dontup).performClick();
        assertFalse(d.isShowing());
        a.findViewById(R.id.ic_header_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buyup).performClick();
        // Billing never connects here, so a buy attempt only shows a toast and the ads-free flag
        // stays off.
        assertEquals("Billing Client not ready", ShadowToast.getTextOfLatestToast());
        // Resetting toasts makes the next check see the toast from the voice card tap, not the
        // earlier one.
        ShadowToast.reset();
        a.findViewById(R.id.voicecard).performClick();
        assertEquals("Billing Client not ready", ShadowToast.getTextOfLatestToast());
        assertFalse(UtilSharePref.getBoolean(UtilSharePref.ISADS_FREE));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bannerViewAds).getVisibility());
    }

    @Test
    public void purchaseHidesAds() throws Exception {
        KannadMainActivityNew a = main();
        // The purchase callback is called directly with the product id and null details.
        a.onProductPurchased(GlobalUtil.PRODUCT_ID, null);
        assertTrue(UtilSharePref.getBoolean(UtilSharePref.ISADS_FREE));
        assertEquals(View.GONE, a.findViewById(R.id.bannerViewAds).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.nativeAds).getVisibility());
    }
}
