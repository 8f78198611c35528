/*
 * Follows the main screen's idioms, phrases, sentences and spelling cards to the screens they
 * open. It then compares what those lists show with queries run directly on kannada_dict.db. tap
 * clicks a card and builds the screen it launched. open checks the intent's target and extra
 * first, group does the same for an idiom group row, and q returns one value from a query.
 */
package com.ac.englishtokannadatranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ac.englishtokannadatranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdiomsPhrasesTest {
    // Taps a view on the main screen and opens the first screen it starts (an ad may follow; pops are LIFO).
    private <T extends Activity> T tap(int id, Class<T> c, String extra, String value) {
        Activity m = Robolectric.buildActivity(KannadMainActivityNew.class).setup().get();
        // Clearing first leaves only the intents started by this click in the queue.
        shadowOf(m).clearNextStartedActivities();
        m.findViewById(id).performClick();
        Intent i = null;
        // Drains the queue, keeping the last intent popped.
        for (Intent n; (n = shadowOf(m).getNextStartedActivity()) != null; ) i = n;
        return open(c, i, extra, value);
    }

    private <T extends Activity> T open(Class<T> c, Intent i, String extra, String value) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        // A null value checks that the extra is absent.
        assertEquals(value, i.getStringExtra(extra));
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static String text(ListView l, int row, int id) {
        return ((TextView) l.getAdapter().getView(row, null, l).findViewById(id)).getText().toString();
    }

    private static String q(Activity a, String sql, String... args) {
        // Opens the app's database file with flags 0, which means read-write. stringForQuery
        // returns the first column of the first row and throws SQLiteDoneException when no row
        // matches, which fails the test.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(a.getDatabasePath("kannada_dict.db").getPath(), null, 0);
        try { return DatabaseUtils.stringForQuery(db, sql, args); } finally { db.close(); }
    }

    private static ListView list(Activity a) {
        // The group, idiom and phrase screens all use this list id.
        return a.findViewById(R.id.list_favorite);
    }

    private IdiomsDetailActivity group(Activity groups, int row, String id) {
        ListView l = list(groups);
        // The row view itself is clicked, so the row's own click listener must start
        // IdiomsDetailActivity.
        l.getAdapter().getView(row, null, l).performClick();
        return open(IdiomsDetailActivity.class, shadowOf(groups).getNextStartedActivity(), "groupid", id);
    }

    @Test
    public void idiomsCardListsGroupsAndTapShowsItsIdioms() {
        IdiomsListActivity g = tap(R.id.idimcrd, IdiomsListActivity.class, "groupid", null);
        assertEquals(5, list(g).getCount());
        assertEquals("Speech and Wisdom", text(list(g), 1, R.id.row_title));
        // Row 0 is group 1. Its title travels as the "title" extra and also heads the first idiom
        // row.
        IdiomsDetailActivity d = group(g, 0, "1");
        assertEquals("Work and Reward", d.getIntent().getStringExtra("title"));
        ListView l = list(d);
        assertEquals("Work and Reward", text(l, 0, R.id.row_header));
        assertEquals("ಕೈ ಕೆಸರಾದರೆ ಬಾಯಿ ಮೊಸರು", text(l, 0, R.id.row_title));
        assertEquals("If the hands get muddy, the mouth gets curd: hard work brings its reward.", text(l, 0, R.id.row_subtitle));
    }

    @Test
    public void eachGroupShowsAllAndOnlyItsOwnIdioms() {
        IdiomsListActivity g = tap(R.id.idimcrd, IdiomsListActivity.class, "groupid", null);
        for (int r = 0; r < 5; r++) {
            // Row r holds group r + 1; for example, row 2 opens group "3".
            String id = String.valueOf(r + 1);
            ListView l = list(group(g, r, id));
            // The shown count must equal the group's count in the database, and each shown title
            // and subtitle pair must belong to that group.
            assertEquals(q(g, "SELECT count(*) FROM idioms WHERE group_id=?", id), "" + l.getCount());
            for (int i = 0; i < l.getCount(); i++)
                assertEquals(id, q(g, "SELECT group_id FROM idioms WHERE ar_dua=? AND en_translation=?",
                        text(l, i, R.id.row_title), text(l, i, R.id.row_subtitle)));
        }
    }

    @Test
    public void phrasesAndSentencesCardsListTheirRows() {
        // The phrases card passes sentence "1" and the sentences card passes "2"; both open
        // PharsesActivity.
        ListView l = list(tap(R.id.phracrd, PharsesActivity.class, "sentence", "1"));
        assertEquals("Good morning", text(l, 0, android.R.id.text1));
        assertEquals("ಶುಭೋದಯ", text(l, 0, android.R.id.text2));
        l = list(tap(R.id.snscrd, PharsesActivity.class, "sentence", "2"));
        assertEquals("I don't understand Kannada.", text(l, 0, android.R.id.text1));
        assertEquals("ನನಗೆ ಕನ್ನಡ ಅರ್ಥವಾಗುವುದಿಲ್ಲ.", text(l, 0, android.R.id.text2));
    }

    @Test
    public void phrasesAndSentencesNeverMix() {
        for (String k : new String[]{"1", "2"}) {
            Activity a = tap(k.equals("1") ? R.id.phracrd : R.id.snscrd, PharsesActivity.class, "sentence", k);
            ListView l = list(a);
            // Each shown English and Kannada pair must sit in the phrases table under the id_cat
            // equal to the card's sentence value.
            assertEquals(q(a, "SELECT count(*) FROM phrases WHERE id_cat=?", k), "" + l.getCount());
            for (int i = 0; i < l.getCount(); i++)
                assertEquals(k, q(a, "SELECT id_cat FROM phrases WHERE en=? AND cat_txt=?",
                        text(l, i, android.R.id.text1), text(l, i, android.R.id.text2)));
        }
    }

    @Test
    public void learnSpellShowsKannadaLetters() {
        // No "x" extra is set, so open checks only the target class.
        GridView g = tap(R.id.learnSpell, LearnSpellActivity.class, "x", null).findViewById(R.id.grid_letters);
        assertEquals(49, g.getCount());
        assertEquals("ಅ - a", g.getAdapter().getItem(0));
    }
}
