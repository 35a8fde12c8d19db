package com.melnonix.sttm.database.model;

/**
 * One word of a search query, with whether it has already been matched (highlighted) in a verse.
 */
public class WordPartModel {

    private final String word;
    private boolean used;

    public WordPartModel(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public boolean getUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
