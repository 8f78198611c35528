/*
 * Holds one phrase category as _id, cat_id and cat_name, public and with accessors; Serializable,
 * so it can be put into an Intent or Bundle.
 */
package com.ac.englishtokannadatranslator.model;

import java.io.Serializable;

public class PharsesItem implements Serializable {

    public String _id;
    public String cat_id;
    public String cat_name;


    public PharsesItem() {
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String get_id() {
        return _id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


    /**
     * Arguments go in order to _id, cat_id and cat_name; nothing is checked.
     */
    public PharsesItem(String _id, String cat_id, String cat_name) {
        this._id = _id;
        this.cat_id = cat_id;
        this.cat_name = cat_name;
    }

}
