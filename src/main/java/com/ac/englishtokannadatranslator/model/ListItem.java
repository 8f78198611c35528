/*
 * Holds one word entry as public Strings EnglishWord, HindiWord, WordId and Fav; Serializable,
 * which lets FavouritListActivity pass it as an intent extra.
 */
package com.ac.englishtokannadatranslator.model;

import java.io.Serializable;

public class ListItem implements Serializable {
    public String EnglishWord;
    public String HindiWord;
    public String WordId;
    public String Fav;

    public ListItem() {
    }

    /**
     * Fav stays null with this constructor; use the four-argument one to set it.
     */
    public ListItem(String EnglishWord,String HindiWord,String WordId){
        this.EnglishWord = EnglishWord;
        this.HindiWord = HindiWord;
        this.WordId = WordId;
    }

    public ListItem(String EnglishWord,String HindiWord,String WordId,String Fav){
        this.EnglishWord = EnglishWord;
        this.HindiWord = HindiWord;
        this.WordId = WordId;
        this.Fav = Fav;
    }
}
