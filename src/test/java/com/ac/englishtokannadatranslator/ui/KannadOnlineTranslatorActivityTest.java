package com.ac.englishtokannadatranslator.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.ac.englishtokannadatranslator.R;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KannadOnlineTranslatorActivityTest {
    final MockWebServer server = new MockWebServer();
    final String oldUrl = KannadOnlineTranslatorActivity.BASE_URL;

    @Before
    public void up() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        KannadOnlineTranslatorActivity.BASE_URL = server.url("/").toString();
    }

    @After
    public void down() throws Exception {
        KannadOnlineTranslatorActivity.BASE_URL = oldUrl;
        server.shutdown();
    }

    private TextView translate(String text) {
        Intent in = new Intent().putExtra("headtranslation", text);
        KannadOnlineTranslatorActivity a = Robolectric.buildActivity(KannadOnlineTranslatorActivity.class, in).setup().get();
        a.findViewById(R.id.btn_translate).performClick();
        return a.findViewById(R.id.txt_output);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void translatesSearchTextFromMainScreen() throws Exception {
        KannadMainActivityNew main = Robolectric.buildActivity(KannadMainActivityNew.class).setup().get();
        ((EditText) main.findViewById(R.id.searchEdt)).setText("good morning");
        main.findViewById(R.id.trasnlatecard).performClick();
        Intent in;
        do in = shadowOf(main).getNextStartedActivity(); // the interstitial AdsActivity comes too
        while (!in.getComponent().getClassName().equals(KannadOnlineTranslatorActivity.class.getName()));
        server.enqueue(new MockResponse().setBody("[[[\"ಶುಭ \",\"good \"],[\"ಮುಂಜಾನೆ\",\"morning\"]],null,\"en\"]"));
        TextView out = translate(in.getStringExtra("headtranslation"));
        await(() -> out.length() > 0);
        assertEquals("ಶುಭ ಮುಂಜಾನೆ", out.getText().toString());
        RecordedRequest r = server.takeRequest();
        assertEquals("POST /translate_a/single HTTP/1.1", r.getRequestLine());
        assertTrue(r.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("client=gtx&dt=t&sl=en&tl=kn&q=good%20morning", r.getBody().readUtf8());
    }

    @Test
    public void blankTextIsRefusedAndNothingSent() {
        translate("   ");
        ShadowLooper.idleMainLooper();
        assertEquals("Please enter text to translate", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void failedCallsShowFailureToast() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"error\":1}"));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        for (int n = 1; n <= 3; n++) {
            TextView out = translate("hello");
            int shown = n;
            await(() -> ShadowToast.shownToastCount() == shown);
            assertEquals("Translation failed, please try again", ShadowToast.getTextOfLatestToast());
            assertEquals("", out.getText().toString());
        }
    }
}
