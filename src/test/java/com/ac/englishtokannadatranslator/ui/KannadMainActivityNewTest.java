package com.ac.englishtokannadatranslator.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.database.DatabaseHelper;
import com.ac.englishtokannadatranslator.model.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KannadMainActivityNewTest {

    @Test
    public void startShowsWordOfTheDayAndFact() {
        KannadMainActivityNew activity = Robolectric.buildActivity(KannadMainActivityNew.class).setup().get();
        ShadowLooper.idleMainLooper();
        String english = ((TextView) activity.findViewById(R.id.selected_word_txt)).getText().toString();
        String kannada = ((TextView) activity.findViewById(R.id.hindi_selected_word_txt)).getText().toString();
        boolean found = false;
        for (ListItem item : new DatabaseHelper(activity).searchWords(english)) {
            found |= item.EnglishWord.equals(english) && item.HindiWord.equals(kannada);
        }
        assertTrue(english + " : " + kannada, found);
        String fact = ((TextView) activity.findViewById(R.id.text_facts)).getText().toString();
        assertFalse(fact.isEmpty());
        assertTrue(com.ac.englishtokannadatranslator.utils.ConnectionDetector.loadJSONFromAsset(activity, "facts.json").contains(fact));
    }
}
