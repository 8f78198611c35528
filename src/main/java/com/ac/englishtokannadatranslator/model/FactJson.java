/*
 * Fields have no setters and are filled by Gson through reflection, matched by name; an absent key
 * leaves a field null.
 */
package com.ac.englishtokannadatranslator.model;

import java.util.List;

/**
 * Gson model of assets/facts.json: {"facts":[{"data":"..."}]}.
 */
public class FactJson {
    private List<FactsItem> facts;

    public List<FactsItem> getFacts() {
        return facts;
    }

    public static class FactsItem {
        private String data;

        public String getData() {
            return data;
        }
    }
}
