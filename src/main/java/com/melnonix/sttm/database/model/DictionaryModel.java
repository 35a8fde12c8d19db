/*
 * Carries one dictionary entry between screens as a Parcelable. Setters fill the entry,
 * writeToParcel flattens its six fields, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a dictionary table (word, Gurmukhi and English meaning), with the list colour and
 * whether it comes from the main dictionary.
 */
public class DictionaryModel implements Parcelable {

    private int id;
    private String word;
    private String gurmukhi;
    private String english;
    private boolean mainDictionary;
    private int bgColor;

    public DictionaryModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value, so the two must change together.
     */
    protected DictionaryModel(Parcel in) {
        id = in.readInt();
        word = in.readString();
        gurmukhi = in.readString();
        english = in.readString();
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false. Any
        // non-zero byte reads back as true.
        mainDictionary = in.readByte() != 0;
        bgColor = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild the object from a Parcel. newArray only
     * allocates the array, so every slot starts as null.
     */
    public static final Creator<DictionaryModel> CREATOR = new Creator<DictionaryModel>() {
        @Override
        public DictionaryModel createFromParcel(Parcel in) {
            return new DictionaryModel(in);
        }

        @Override
        public DictionaryModel[] newArray(int size) {
            return new DictionaryModel[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getGurmukhi() {
        return gurmukhi;
    }

    public void setGurmukhi(String gurmukhi) {
        this.gurmukhi = gurmukhi;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public boolean isMainDictionary() {
        return mainDictionary;
    }

    public void setMainDictionary(boolean mainDictionary) {
        this.mainDictionary = mainDictionary;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public int describeContents() {
        // Zero declares that the entry holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(word);
        dest.writeString(gurmukhi);
        dest.writeString(english);
        dest.writeByte((byte) (mainDictionary ? 1 : 0));
        // bgColor is the last field written, so it must also stay the last field read in the
        // constructor.
        dest.writeInt(bgColor);
    }
}
