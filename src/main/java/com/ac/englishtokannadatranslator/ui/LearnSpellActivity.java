/*
 * Fills a grid with one cell per entry of the letters string array, using the platform's one-line
 * list item layout, so each entry shows as plain text with no custom binding.
 */
package com.ac.englishtokannadatranslator.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtokannadatranslator.R;

/**
 * The Kannada letters with their sounds, from the kannada_letters string-array.
 */
public class LearnSpellActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_spell);
        GridView letters = findViewById(R.id.grid_letters);
        letters.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.kannada_letters)));
    }
}
