/*
 * Holds one idiom row: an id, its group id, a favourite flag kept as a String, and the ar_dua and
 * en_translation texts. Fields are public and are also reachable through getters and setters.
 * Being Serializable, an instance can be put into an Intent or Bundle.
 */
package com.ac.englishtokannadatranslator.model;

import java.io.Serializable;

public class IdiomsDetailItem implements Serializable {


      public String _id;
      public String group_id;
      public String fav;
      public String ar_dua;
      public String en_translation;


    public IdiomsDetailItem() {
    }

    public String getAr_dua() {
        return ar_dua;
    }

    public String getEn_translation() {
        return en_translation;
    }

    public String getFav() {
        return fav;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String get_id() {
        return _id;
    }

    public void setAr_dua(String ar_dua) {
        this.ar_dua = ar_dua;
    }

    public void setEn_translation(String en_translation) {
        this.en_translation = en_translation;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


    /**
     * Arguments go in order to _id, group_id, fav, ar_dua and en_translation; nothing is checked,
     * so nulls are kept as given.
     */
    public IdiomsDetailItem(String _id, String group_id, String fav, String ar_dua, String en_translation) {
        this._id = _id;
        this.group_id = group_id;
        this.fav = fav;
        this.ar_dua = ar_dua;
        this.en_translation = en_translation;
    }

}
