/*
 * Runs the custom ads flow against a local MockWebServer. up points APICall.BASEURLADS at the
 * server and down restores it. start launches the main screen from a chosen settings cache and
 * waits for billing, and request returns the body of the next call to a given path. The tests
 * cover settings fetch and caching, filling containers from the cache, hit reporting on banner
 * taps, and the rules for inactive settings, version checks, empty app lists and an offline start.
 */
package com.ac.englishtokannadatranslator.customads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.ui.KannadMainActivityNew;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomAdsTest {
    MockWebServer server = new MockWebServer();
    /**
     * json keeps the settings file's text. answer is what the server returns for /ads_setting, and
     * a test may alter it before start. base holds the real address so it can be restored.
     */
    String json, answer, base = APICall.BASEURLADS;
    /**
     * Status code for /hit_count answers; a test changes it midway to produce a server error.
     */
    int hitCode = 200;

    @Before
    public void up() throws Exception {
        // The path is resolved against the working directory, so tests must run from the folder
        // holding stubs.
        json = answer = new String(Files.readAllBytes(Paths.get("stubs/ads_settings.json")));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Every path other than these two gets an empty JSON object.
                if (r.getPath().equals("/hit_count")) return new MockResponse().setResponseCode(hitCode).setBody("{}");
                return new MockResponse().setBody(r.getPath().equals("/ads_setting") ? answer : "{}");
            }
        });
        server.start();
        APICall.BASEURLADS = server.url("/").toString();
    }

    @After
    public void down() throws Exception {
        APICall.BASEURLADS = base;
        server.shutdown();
    }

    private KannadMainActivityNew start(String cache) throws Exception {
        // The cache is written before the activity is built, so the screen starts from it. An
        // empty string means nothing is cached.
        UtilSharePref.setString(UtilSharePref.SPONSERVALUE, cache);
        KannadMainActivityNew a = Robolectric.buildActivity(KannadMainActivityNew.class).setup().get();
        // Waits at most 50 rounds of 100 ms, five seconds in all, for the billing start-up toast,
        // idling the main looper each round.
        for (int i = 0; i < 50 && !ShadowToast.showedToast("++onBillingInitialized++"); i++) {
            Thread.sleep(100); // billing start-up settles
            idleMainLooper();
        }
        return a;
    }

    private String request(String path) throws Exception {
        RecordedRequest r;
        // Requests are taken in arrival order and skipped until the path matches. Each wait lasts
        // up to five seconds, and a silent wait yields null, which fails the assert.
        do r = server.takeRequest(5, TimeUnit.SECONDS); while (r != null && !r.getPath().equals(path));
        assertNotNull(path, r);
        return r.getBody().readUtf8();
    }

    private String name(View container) {
        return ((TextView) container.findViewById(R.id.app_name_text)).getText().toString();
    }

    @Test
    public void startFetchesAndCachesSettings() throws Exception {
        start("");
        assertEquals("{\"package\":\"com.ac.englishtokannadatranslator\",\"publisher_id\":\"36\"}", request("/ads_setting"));
        // The answer is stored asynchronously, so this polls MORE_APP for up to five seconds.
        for (int i = 0; i < 50 && UtilSharePref.getString(UtilSharePref.MORE_APP).isEmpty(); i++) Thread.sleep(100);
        // Re-serializing with JsonParser drops the file's formatting, so the cache is expected to
        // hold the compact form of the answer.
        assertEquals(JsonParser.parseString(json).toString(), UtilSharePref.getString(UtilSharePref.SPONSERVALUE));
        assertEquals("28", UtilSharePref.getString(UtilSharePref.APP_VERSION));
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", UtilSharePref.getString(UtilSharePref.MORE_APP));
    }

    @Test
    public void loadersFillContainersFromCache() throws Exception {
        KannadMainActivityNew a = start(json);
        assertTrue(json.contains(name(a.findViewById(R.id.bannerViewAds))));
        assertTrue(json.contains(name(a.findViewById(R.id.nativeAds))));
        FrameLayout offer = new FrameLayout(a), horizontal = new FrameLayout(a);
        CustomAdsClass.loadOfferBanner(a, offer);
        CustomAdsClass.loadOfferHorizontalAds(a, horizontal);
        // Both offer layouts must contain a RecyclerView whose CustomAdsAdapter reports three
        // items for the settings file.
        for (FrameLayout f : new FrameLayout[]{offer, horizontal})
            assertEquals(3, ((CustomAdsAdapter) ((RecyclerView) f.findViewById(R.id.paly_list_staggered_RecyclerView)).getAdapter()).getItemCount());
        CustomAdsClass.loadFullScreenAds(a);
        // The full-screen loader starts CustomAdsFullScreenActivity instead of filling a view.
        assertEquals(CustomAdsFullScreenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerTapPostsHitAndOpensLink() throws Exception {
        KannadMainActivityNew a = start(json);
        a.findViewById(R.id.bannerViewAds).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        int id = 0;
        // Finds the banner's app by matching its link to the opened URL. If none matches, id stays
        // 0 and the body check fails.
        for (AdSettingsResponce.CustomAdsAppListItem it : new Gson().fromJson(json, AdSettingsResponce.class).getData().getCustomAdsAppList())
            if (it.getAppLink().equals(i.getDataString())) id = it.getAppId();
        assertEquals("{\"app_id\":\"36\",\"request_id\":\"" + id + "\"}", request("/hit_count"));
        hitCode = 500; // an error answer has no body; its callback must not throw (Retrofit prints what it throws)
        PrintStream old = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Standard error is captured so that a NullPointerException printed from the failed
        // callback shows up. Auto-flush makes the text readable at once.
        System.setErr(new PrintStream(err, true));
        a.findViewById(R.id.bannerViewAds).performClick();
        request("/hit_count");
        // Gives the asynchronous error callback time to run before stderr is restored.
        Thread.sleep(500);
        System.setErr(old);
        assertFalse(err.toString(), err.toString().contains("NullPointerException"));
    }

    @Test
    public void rules() throws Exception {
        // With status 0 the settings answer is inactive, and the cache check below expects it to
        // leave nothing stored.
        answer = json.replace("\"status\":\"1\"", "\"status\":\"0\"");
        KannadMainActivityNew a = start("");
        request("/ads_setting");
        Thread.sleep(1000);
        assertEquals("", UtilSharePref.getString(UtilSharePref.SPONSERVALUE));
        UtilSharePref.setString(UtilSharePref.APP_VERSION, "28");
        Dialog d = ShadowDialog.getLatestDialog();
        // With the stored version at 28 no dialog is added, so the latest dialog is still the same
        // object. At 29 a new one starts with "Dear Users".
        CustomAdsClass.checkVersionCode(a);
        assertSame(d, ShadowDialog.getLatestDialog());
        UtilSharePref.setString(UtilSharePref.APP_VERSION, "29");
        CustomAdsClass.checkVersionCode(a);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc_config)).getText().toString().startsWith("Dear Users"));
        // The greedy DOTALL pattern replaces everything from the first [ to the last ] with [], so
        // the cache lists no apps and both loaders hide their containers.
        UtilSharePref.setString(UtilSharePref.SPONSERVALUE, json.replaceAll("(?s)\\[.*]", "[]"));
        FrameLayout banner = new FrameLayout(a), offer = new FrameLayout(a);
        CustomAdsClass.loadBannerAds(a, banner);
        CustomAdsClass.loadOfferBanner(a, offer);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, offer.getVisibility());
        ShadowConnectivityManager offline = shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE));
        offline.setActiveNetworkInfo(null);
        // Clearing the active network and every network makes the device look offline.
        offline.clearAllNetworks();
        int sent = server.getRequestCount();
        CustomAdsClass.loadAdsSettings(a);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc_config)).getText().toString().startsWith("Please check your internet"));
        // When offline, loadAdsSettings shows the connection dialog and sends nothing, so the
        // server's request count is unchanged.
        assertEquals(sent, server.getRequestCount());
    }
}
