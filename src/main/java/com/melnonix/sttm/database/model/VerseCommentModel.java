/*
 * Holds one comment attached to a verse. It stores a long id and a timestamp; the shabad's id,
 * page and description as strings; the verse, index and raag ids; the comment and reference texts;
 * and a Gurmukhi type number. Its only behaviour is Parcel support, so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must keep the same eleven-field
 * order.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VerseCommentModel implements Parcelable {

    /**
     * A long, unlike the int ids of the other models here, so it is written with writeLong and
     * read with readLong.
     */
    private long id;
    /**
     * The shabad's id, page and description are kept as strings, like the matching fields in
     * ShabadModel.
     */
    private String shabadId;
    private String shabadPage;
    private String shabadDesription;
    private int verseId;
    private int indexId;
    private int raagId;
    /**
     * Stored as a long; this class neither sets it from a clock nor reads it.
     */
    private long commentTime;
    private String comment;
    private String reference;
    private int gurmukhiType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getShabadDesription() {
        return shabadDesription;
    }

    public void setShabadDesription(String shabadDesription) {
        this.shabadDesription = shabadDesription;
    }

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

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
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


    /*
    Parcel implementation
     */

    public static final Creator<VerseCommentModel> CREATOR = new Creator<VerseCommentModel>() {
        @Override
        public VerseCommentModel createFromParcel(Parcel in) {
            return new VerseCommentModel(in);
        }

        @Override
        public VerseCommentModel[] newArray(int size) {
            return new VerseCommentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The eleven writes go in this order: a long, three strings, three ints, a long, two
        // strings and an int. The Parcel constructor reads the same sequence, so any change here
        // must be mirrored there.
        parcel.writeLong(this.id);
        parcel.writeString(this.shabadId);
        parcel.writeString(this.shabadPage);
        parcel.writeString(this.shabadDesription);
        parcel.writeInt(this.verseId);
        parcel.writeInt(this.indexId);
        parcel.writeInt(this.raagId);
        parcel.writeLong(this.commentTime);
        parcel.writeString(this.comment);
        parcel.writeString(this.reference);
        parcel.writeInt(this.gurmukhiType);
    }

    protected VerseCommentModel(Parcel in) {
        // Each read matches the write at the same position. Reading a long where an int was
        // written would shift every later field.
        this.id = in.readLong();
        this.shabadId = in.readString();
        this.shabadPage = in.readString();
        this.shabadDesription = in.readString();
        this.verseId = in.readInt();
        this.indexId = in.readInt();
        this.raagId = in.readInt();
        this.commentTime = in.readLong();
        this.comment = in.readString();
        this.reference = in.readString();
        this.gurmukhiType = in.readInt();
    }

    /**
     * Leaves every field at its default until setters fill them: 0 for numbers and null for
     * strings.
     */
    public VerseCommentModel() {
    }
}
