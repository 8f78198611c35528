/*
 * Holds an idiom group as g_id plus its name rg_name, both public and with accessors;
 * Serializable, so it can be put into an Intent or Bundle.
 */
package com.ac.englishtokannadatranslator.model;

import java.io.Serializable;

public class IdiomsItem implements Serializable {
      public String g_id;
      public String rg_name;


    public IdiomsItem() {
    }

    public String getG_id() {
        return g_id;
    }

    public String getRg_name() {
        return rg_name;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public void setRg_name(String rg_name) {
        this.rg_name = rg_name;
    }


    /**
     * Parameters come as g_id then rg_name; the order of the assignments below does not matter.
     */
    public IdiomsItem(String g_id, String rg_name) {
        this.rg_name = rg_name;
        this.g_id = g_id;
    }

}
