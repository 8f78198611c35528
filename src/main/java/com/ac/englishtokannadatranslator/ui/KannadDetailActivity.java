/*
 * Shows one word passed as a serializable extra under "word" and keeps its favourite state in the
 * database rather than in the passed object.
 */
package com.ac.englishtokannadatranslator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.database.DatabaseHelper;
import com.ac.englishtokannadatranslator.model.ListItem;

/**
 * One word with its Kannada meaning; the button marks or unmarks it as favourite.
 */
public class KannadDetailActivity extends AppCompatActivity {
    ListItem word;
    Button favBtn;
    DatabaseHelper dbhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kannad_detail);
        word = (ListItem) getIntent().getSerializableExtra("word");
        dbhelper = new DatabaseHelper(getApplicationContext());

        ((TextView) findViewById(R.id.txt_english)).setText(word.EnglishWord);
        ((TextView) findViewById(R.id.txt_kannada)).setText(word.HindiWord);
        favBtn = findViewById(R.id.btn_fav);
        showFav();
        favBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read from the database just before toggling, so the stored
                // value decides the flip even if the extra is stale.
                dbhelper.setFav(word.WordId, !isFav());
                showFav();
            }
        });
    }

    private boolean isFav() {
        // Looks the word up by id on every call; Fav equal to "1" means favourite, and any other
        // value, null included, means not.
        return "1".equals(dbhelper.getWord(word.WordId).Fav);
    }

    private void showFav() {
        favBtn.setText(isFav() ? "Remove from favourites" : "Add to favourites");
    }
}
