/*
 * Parcelable record for one note on a verse: the verse, index, raag and shabad ids, the comment
 * and display text, a source string, a Gurmukhi type and a time. It orders newest first by `time`.
 * `writeToParcel` and the `Parcel` constructor move all eleven fields in one fixed order, and that
 * order must stay the same on both sides for a parcel to read back.
 */
package com.melnonix.sttm.notes.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain mutable holder: every field is read and written through its getter and setter, with no
 * checks. A null string field stays null.
 */
public class NotesSuperModel implements Parcelable, Comparable<NotesSuperModel> {

    private int verseId;
    private int indexId;
    private int raagId;
    private String shabadId;
    private String shabadPage;
    private String shabadDescription;
    private String commentText;
    private String viewText;
    private long time;
    private String source;
    private int gurmukhiType;

    public int getVerseId() {
        return verseId;
    }

    public void setVerseId(int verseId) {
        this.verseId = verseId;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getShabadId() {
        return shabadId;
    }

    public void setShabadId(String shabadId) {
        this.shabadId = shabadId;
    }

    public String getShabadPage() {
        return shabadPage;
    }

    public void setShabadPage(String shabadPage) {
        this.shabadPage = shabadPage;
    }

    public String getShabadDescription() {
        return shabadDescription;
    }

    public void setShabadDescription(String shabadDescription) {
        this.shabadDescription = shabadDescription;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getViewText() {
        return viewText;
    }

    public void setViewText(String viewText) {
        this.viewText = viewText;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getGurmukhiType() {
        return gurmukhiType;
    }

    public void setGurmukhiType(int gurmukhiType) {
        this.gurmukhiType = gurmukhiType;
    }

    public int getRaagId() {
        return raagId;
    }

    public void setRaagId(int raagId) {
        this.raagId = raagId;
    }

    /**
     * Sorts by descending time. With times 5 and 3 the result is -1, so 5 comes first. Equal times
     * give 0 whatever the other fields hold, so this ordering does not agree with `equals`.
     */
    @Override
    public int compareTo(NotesSuperModel other) {
        return this.time == other.time ? 0 : this.time > other.time ? -1 : 1;
    }

    /**
     * The no-arg constructor leaves ints and `time` at 0 and strings at null, until the setters
     * fill them.
     */
    public NotesSuperModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.verseId);
        dest.writeInt(this.indexId);
        dest.writeInt(this.raagId);
        // `writeString` accepts null, and `readString` returns it as null, so unset string fields
        // survive the round trip.
        dest.writeString(this.shabadId);
        dest.writeString(this.shabadPage);
        dest.writeString(this.shabadDescription);
        dest.writeString(this.commentText);
        dest.writeString(this.viewText);
        dest.writeLong(this.time);
        dest.writeString(this.source);
        dest.writeInt(this.gurmukhiType);
    }

    protected NotesSuperModel(Parcel in) {
        this.verseId = in.readInt();
        this.indexId = in.readInt();
        this.raagId = in.readInt();
        this.shabadId = in.readString();
        this.shabadPage = in.readString();
        this.shabadDescription = in.readString();
        this.commentText = in.readString();
        this.viewText = in.readString();
        this.time = in.readLong();
        this.source = in.readString();
        this.gurmukhiType = in.readInt();
    }

    /**
     * Android finds this public static `CREATOR` by name when it unparcels the class, so it must
     * keep this name and modifiers.
     */
    public static final Parcelable.Creator<NotesSuperModel> CREATOR = new Parcelable.Creator<NotesSuperModel>() {
        @Override
        public NotesSuperModel createFromParcel(Parcel source) {
            return new NotesSuperModel(source);
        }

        @Override
        public NotesSuperModel[] newArray(int size) {
            return new NotesSuperModel[size];
        }
    };
}
