package com.melnonix.sttm.firebase;

import com.google.firebase.database.Exclude;

/**
 * One bookmark of USERS/<uid>/BOOKMARK_VERSES or BOOKMARK_PAGES: its reference text and creation
 * time in unix seconds. The key and the type (which of the two lists) are filled in on reading and
 * not stored.
 */
public class FirebaseBookmarkVerseModel {

    public enum BookmarkType {
        VERSE, PAGE
    }

    private String reference;
    private double createdUnixTime;
    private String key;
    private BookmarkType type;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public double getCreatedUnixTime() {
        return createdUnixTime;
    }

    public void setCreatedUnixTime(double createdUnixTime) {
        this.createdUnixTime = createdUnixTime;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Exclude
    public BookmarkType getType() {
        return type;
    }

    public void setType(BookmarkType type) {
        this.type = type;
    }
}
