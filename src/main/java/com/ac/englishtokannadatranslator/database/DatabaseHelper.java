/*
 * Serves words, idiom groups, idioms and phrases from a prebuilt SQLite file shipped in assets.
 * Every query goes through open(), which first copies the asset to the database path when no file
 * is there and then opens the database. Each query method closes its cursor and the helper before
 * returning, so no connection is held between calls. onCreate and onUpgrade are empty because the
 * schema comes from the copied file.
 */
package com.ac.englishtokannadatranslator.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ac.englishtokannadatranslator.model.IdiomsDetailItem;
import com.ac.englishtokannadatranslator.model.IdiomsItem;
import com.ac.englishtokannadatranslator.model.ListItem;
import com.ac.englishtokannadatranslator.model.PharsesDetailItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The dictionary database: a prebuilt SQLite file in assets, copied to the database path on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "kannada_dict.db";
    /**
     * Shared select list for word queries; the trailing space lets callers append a WHERE or ORDER
     * BY clause directly, and the column order matches the ListItem constructor arguments used in
     * words().
     */
    private static final String WORD_COLS = "SELECT EnglishWord, HindiWord, WordId, Fav FROM words ";
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(NAME);
        // The copy runs only once: an existing file is kept, so stored changes such as favourites
        // are never overwritten by the asset.
        if (file.exists()) {
            return;
        }
        // The databases directory may not exist before the first database is opened, so it is
        // created before writing.
        file.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(NAME);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    public void openDatabase() {
        getWritableDatabase();
    }

    /**
     * Wraps the checked IOException so the query methods need no throws clause; a missing asset
     * surfaces as a RuntimeException.
     */
    private SQLiteDatabase open() {
        try {
            createDatabase();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return getWritableDatabase();
    }

    private List<ListItem> words(String where, String... args) {
        Cursor c = open().rawQuery(WORD_COLS + where, args);
        List<ListItem> list = new ArrayList<>();
        while (c.moveToNext()) {
            list.add(new ListItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
        }
        c.close();
        // Closing the helper after each read releases the database; the next call reopens it
        // through open().
        close();
        return list;
    }

    public ListItem getRandomWord() {
        // RANDOM() shuffles the rows and LIMIT 1 keeps one; get(0) requires the table to hold at
        // least one row.
        return words("ORDER BY RANDOM() LIMIT 1").get(0);
    }

    public List<ListItem> searchWords(String prefix) {
        // Backslash, percent and underscore are prefixed with a backslash to match the ESCAPE
        // clause, so the text matches literally as a prefix; "a_b" becomes "a\_b%". SQLite's LIKE
        // ignores ASCII case, and at most 100 rows return.
        return words("WHERE EnglishWord LIKE ? ESCAPE '\\' ORDER BY EnglishWord LIMIT 100", prefix.replaceAll("[\\\\%_]", "\\\\$0") + "%");
    }

    public List<ListItem> getFavourites() {
        return words("WHERE Fav = ? ORDER BY EnglishWord", "1");
    }

    public ListItem getWord(String wordId) {
        return words("WHERE WordId = ?", wordId).get(0);
    }

    public void setFav(String wordId, boolean fav) {
        ContentValues values = new ContentValues();
        // Stored as the text 1 or 0, which getFavourites and the detail screen compare against as
        // strings.
        values.put("Fav", fav ? "1" : "0");
        open().update("words", values, "WordId = ?", new String[]{wordId});
        close();
    }

    public List<IdiomsItem> getIdiomGroups() {
        Cursor c = open().rawQuery("SELECT g_id, rg_name FROM idiom_groups ORDER BY g_id", null);
        List<IdiomsItem> list = new ArrayList<>();
        while (c.moveToNext()) {
            list.add(new IdiomsItem(c.getString(0), c.getString(1)));
        }
        c.close();
        close();
        return list;
    }

    public List<IdiomsDetailItem> getIdioms(String groupId) {
        Cursor c = open().rawQuery("SELECT _id, group_id, fav, ar_dua, en_translation FROM idioms WHERE group_id = ? ORDER BY _id",
                new String[]{groupId});
        List<IdiomsDetailItem> list = new ArrayList<>();
        while (c.moveToNext()) {
            list.add(new IdiomsDetailItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
        }
        c.close();
        close();
        return list;
    }

    public List<PharsesDetailItem> getPharses(String kind) {
        Cursor c = open().rawQuery("SELECT _id, id_cat, cat_name, en, cat_txt FROM phrases WHERE id_cat = ? ORDER BY _id",
                new String[]{kind});
        List<PharsesDetailItem> list = new ArrayList<>();
        while (c.moveToNext()) {
            list.add(new PharsesDetailItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
        }
        c.close();
        close();
        return list;
    }
}
