/*
 * Drives the word search, detail and favourites screens against the bundled dictionary database.
 * Helpers render list rows as "english=kannada;" strings, tap rows and read the word passed to
 * KannadDetailActivity, and build a detail screen to reach its favourite button. Favourite marks
 * are read back through new DatabaseHelper instances, which all see the same database.
 */
package com.ac.englishtokannadatranslator.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.database.DatabaseHelper;
import com.ac.englishtokannadatranslator.model.ListItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private static String rows(ListView l) {
        String s = "";
        // Each row is inflated straight from the adapter, so no layout pass is needed.
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            android.view.View v = l.getAdapter().getView(i, null, l);
            s += ((TextView) v.findViewById(R.id.row_title)).getText() + "=" + ((TextView) v.findViewById(R.id.row_subtitle)).getText() + ";";
        }
        return s;
    }

    private static ListItem tap(Activity act, ListView l, int pos) {
        // performItemClick calls the list's item listener, which must start KannadDetailActivity
        // with the word as a Serializable extra.
        l.performItemClick(null, pos, pos);
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(KannadDetailActivity.class.getName(), i.getComponent().getClassName());
        return (ListItem) i.getSerializableExtra("word");
    }

    private static DatabaseHelper db() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    private static ListItem book() {
        // Relies on the exact word being the first result of its own search.
        return db().searchWords("book").get(0);
    }

    private static Button detail(ListItem w) {
        return Robolectric.buildActivity(KannadDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), KannadDetailActivity.class).putExtra("word", w)).setup().get().findViewById(R.id.btn_fav);
    }

    private KannadMainActivityNew main;
    private EditText edt;

    private ListView search(String text) {
        // Each search builds a fresh main activity. The rows are read right after setText, so the
        // list must already be filtered by then.
        main = Robolectric.buildActivity(KannadMainActivityNew.class).setup().get();
        edt = main.findViewById(R.id.searchEdt);
        edt.setText(text);
        return main.findViewById(R.id.wordList);
    }

    @Test
    public void searchListsWordsClearsAndOpensDetail() {
        ListView l = search("bo");
        // The prefix "bo" yields four words in alphabetical order, so position 2 is book.
        assertEquals("boat=ದೋಣಿ;body=ದೇಹ;book=ಪುಸ್ತಕ;boy=ಹುಡುಗ;", rows(l));
        assertEquals("book", tap(main, l, 2).EnglishWord);
        main.findViewById(R.id.ic_clear).performClick();
        assertEquals("", edt.getText().toString());
        edt.setText("b");
        // Back with text in the search box clears the box.
        main.onBackPressed();
        assertEquals("", edt.getText().toString());
    }

    @Test
    public void searchMatchesPrefixOnly() {
        // book and cook contain "ook"; "%"/"_" are no wildcards
        assertEquals("", rows(search("ook")));
        // If % were a LIKE wildcard it would match book, and _ would match any single letter after
        // b; empty results show both are taken literally.
        edt.setText("%ook");
        assertEquals("", rows(main.findViewById(R.id.wordList)));
        edt.setText("b_");
        assertEquals("", rows(main.findViewById(R.id.wordList)));
    }

    @Test
    public void detailShowsWordAndTogglesFavourite() {
        ListItem w = book();
        Button fav = detail(w);
        Activity d = (Activity) fav.getContext();
        assertEquals("book", ((TextView) d.findViewById(R.id.txt_english)).getText().toString());
        assertEquals("ಪುಸ್ತಕ", ((TextView) d.findViewById(R.id.txt_kannada)).getText().toString());
        fav.performClick();
        // Fav is stored as the string "1" or "0", and each click flips it.
        assertEquals("1", db().getWord(w.WordId).Fav);
        fav.performClick();
        assertEquals("0", db().getWord(w.WordId).Fav);
    }

    @Test
    public void favouritesListShowsMarkedAndOpensDetail() {
        db().setFav(db().searchWords("cat").get(0).WordId, true);
        db().setFav(book().WordId, true);
        Activity f = Robolectric.buildActivity(FavouritListActivity.class).setup().get();
        ListView l = f.findViewById(R.id.list_favorite);
        // Rows come out alphabetically, book before cat, although cat was marked first.
        assertEquals("book=ಪುಸ್ತಕ;cat=ಬೆಕ್ಕು;", rows(l));
        assertEquals("cat", tap(f, l, 1).EnglishWord);
    }

    @Test
    public void dbCopiedOnceAndFavouriteSurvivesRestart() throws Exception {
        ListItem w = book();
        detail(w).performClick();
        // A second createDatabase call must keep the existing copy, so the favourite set just
        // before survives and the button reads "Remove from favourites".
        db().createDatabase();
        assertEquals("1", db().getWord(w.WordId).Fav);
        assertEquals("Remove from favourites", detail(w).getText().toString());
    }
}
