package com.ac.englishtokannadatranslator.ui;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.widget.*;
import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.customads.UtilSharePref;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActionsTest {
    static final String MARKET = "android.intent.action.VIEW market://details?id=com.ac.englishtokannadatranslator";
    static final String STORE = "https://play.google.com/store/apps/details?id=com.ac.englishtokannadatranslator";

    private static KannadMainActivityNew main() {
        KannadMainActivityNew a = Robolectric.buildActivity(KannadMainActivityNew.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    // action + shared text (inside a chooser) or action + data
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (ACTION_CHOOSER.equals(i.getAction())) {
            i = i.getParcelableExtra(EXTRA_INTENT);
            return i.getAction() + " " + i.getStringExtra(EXTRA_TEXT);
        }
        return i.getAction() + " " + i.getDataString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mikeStartsRecognizerAndResultFillsSearch() {
        KannadMainActivityNew a = main();
        String word = text(a, R.id.selected_word_txt);
        a.findViewById(R.id.ic_mike).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, r.intent.getAction());
        assertEquals(a.getString(R.string.ThisisspeakinputtestingPropt), r.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        assertEquals(100, r.requestCode);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(word))));
        assertEquals(word, text(a, R.id.searchEdt));
        assertTrue(((ListView) a.findViewById(R.id.wordList)).getAdapter().getCount() > 0);
    }

    @Test
    public void withoutResolversMikeToastsAndRatingFallsBackToStoreLink() {
        KannadMainActivityNew a = main();
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.ic_mike).performClick();
        assertEquals(a.getString(R.string.NoevicesuppSpeechInput), ShadowToast.getTextOfLatestToast());
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "b";
        ri.activityInfo.name = "b.B";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(ACTION_VIEW, Uri.parse(STORE)), ri);
        a.findViewById(R.id.rtecrd).performClick();
        assertEquals(ACTION_VIEW + " " + STORE, next(a));
    }

    @Test
    public void factAndCardsShareRateAndMoreApps() {
        KannadMainActivityNew a = main();
        UtilSharePref.setString(UtilSharePref.MORE_APP, "https://more.example/");
        a.findViewById(R.id.text_facts).performClick();
        assertEquals(ACTION_SEND + " " + text(a, R.id.text_facts), next(a));
        a.findViewById(R.id.shrcrd).performClick();
        assertEquals(ACTION_SEND + " " + STORE, next(a));
        a.findViewById(R.id.rtecrd).performClick();
        assertEquals(MARKET, next(a));
        a.findViewById(R.id.mracrd).performClick();
        assertEquals(ACTION_VIEW + " https://more.example/", next(a));
    }

    @Test
    public void listToolbarMenu() {
        FavouritListActivity a = Robolectric.buildActivity(FavouritListActivity.class).setup().get();
        UtilSharePref.setString(UtilSharePref.MORE_APP, "https://more.example/");
        shadowOf(a).clickMenuItem(R.id.menu_action_share_app);
        assertEquals(ACTION_SEND + " " + STORE, next(a));
        shadowOf(a).clickMenuItem(R.id.menu_action_rate);
        assertEquals(MARKET, next(a));
        shadowOf(a).clickMenuItem(R.id.menu_more_app);
        assertEquals(ACTION_VIEW + " https://more.example/", next(a));
        shadowOf(a).clickMenuItem(R.id.menu_enterprice);
        assertEquals(ACTION_VIEW + " https://play.google.com/store/apps/developer?id=ExampleDeveloper", next(a));
        assertFalse(a.isFinishing());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClearsSearchThenExitDialog() {
        KannadMainActivityNew a = main();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) a.findViewById(R.id.searchEdt)).setText("cat");
        a.onBackPressed();
        assertEquals("", text(a, R.id.searchEdt));
        assertSame(d, ShadowDialog.getLatestDialog());
        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.extscncl).performClick();
        assertFalse(d.isShowing());
        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dontexi).performClick();
        assertEquals(MARKET, next(a));
        assertFalse(a.isFinishing());
        d.findViewById(R.id.extsok).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void twoDailyWordAlarmsPostNotification() {
        main();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = am.getScheduledAlarms();
        assertEquals(2, alarms.size());
        Set<String> times = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm al : alarms) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(al.getTriggerAtMs());
            times.add(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY, al.getIntervalMs());
            assertTrue(al.getTriggerAtMs() > System.currentTimeMillis());
        }
        assertEquals(new HashSet<>(Arrays.asList("10:30", "22:30")), times);
        String data = shadowOf(alarms.get(0).operation).getSavedIntent().getStringExtra("data");
        assertTrue(data, data.matches("[^,]+ : [^,]+ ,\n [^,]+ : [^,]+ ,\n [^,]+ : [^,]+"));
        am.fireAlarm(alarms.get(0));
        ShadowLooper.idleMainLooper();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(data, shadowOf(n).getContentText());
    }
}
