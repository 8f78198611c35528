/*
 * Pairs a name with an int drawable, both private, with no accessors.
 */
package com.ac.englishtokannadatranslator.model;

public class HomeScreenItem {
    private String name;
    private int drawable;
}
