/*
 * Holds one phrase row: its _id, the category id_cat and cat_name it belongs to, and the en and
 * cat_txt texts. Fields are public and also have getters and setters. Being Serializable, an
 * instance can be put into an Intent or Bundle.
 */
package com.ac.englishtokannadatranslator.model;

import java.io.Serializable;

public class PharsesDetailItem implements Serializable {

    public String _id;
    public String id_cat;
    public String cat_name;
    public String en;
    public String cat_txt;


    public PharsesDetailItem() {
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_txt() {
        return cat_txt;
    }

    public String getEn() {
        return en;
    }

    public String getId_cat() {
        return id_cat;
    }

    public String get_id() {
        return _id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCat_txt(String cat_txt) {
        this.cat_txt = cat_txt;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setId_cat(String id_cat) {
        this.id_cat = id_cat;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


    /**
     * Arguments go in order to _id, id_cat, cat_name, en and cat_txt with no checks, so nulls are
     * kept.
     */
    public PharsesDetailItem(String _id, String id_cat, String cat_name, String en, String cat_txt) {
        this._id = _id;
        this.id_cat = id_cat;
        this.cat_name = cat_name;
        this.en = en;
        this.cat_txt = cat_txt;
    }

}
