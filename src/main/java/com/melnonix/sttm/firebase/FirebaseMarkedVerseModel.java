/*
 * Plain data holder for one marked verse: a key, an optional comment, six int fields and an update
 * time, each read and written only through its getter and setter. No setter checks its input, so
 * any value is stored as given.
 */
package com.melnonix.sttm.firebase;

public class FirebaseMarkedVerseModel {

    private String key;

    //Custom Properties List
    private String verseComment = null;
    /**
     * All six counters start at 0 and keep any int a setter passes in; nothing here limits their
     * range.
     */
    private int Gurmukhi = 0, Transliteration = 0, Punjabi = 0, English = 0, Spanish = 0, Reference = 0;
    /**
     * A double, so it keeps fractional values; it is 0.0 until setUpdatedTime is called.
     */
    private double updatedTime;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVerseComment() {
        return verseComment;
    }

    public void setVerseComment(String verseComment) {
        this.verseComment = verseComment;
    }

    public int getGurmukhi() {
        return Gurmukhi;
    }

    public void setGurmukhi(int gurmukhi) {
        // No this. prefix is needed because Java is case-sensitive: the field Gurmukhi and the
        // parameter gurmukhi are different names.
        Gurmukhi = gurmukhi;
    }

    public int getTransliteration() {
        return Transliteration;
    }

    public void setTransliteration(int transliteration) {
        Transliteration = transliteration;
    }

    public int getPunjabi() {
        return Punjabi;
    }

    public void setPunjabi(int punjabi) {
        Punjabi = punjabi;
    }

    public int getEnglish() {
        return English;
    }

    public void setEnglish(int english) {
        English = english;
    }

    public int getSpanish() {
        return Spanish;
    }

    public void setSpanish(int spanish) {
        Spanish = spanish;
    }

    public int getReference() {
        return Reference;
    }

    public void setReference(int reference) {
        Reference = reference;
    }

    public double getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(double updatedTime) {
        this.updatedTime = updatedTime;
    }
}
