/*
 * Represents one favourite verse entry: a string key and a numeric verse id, with an optional
 * loaded Verse. It can cross Android component boundaries as a Parcelable, and parceling covers
 * key, verseId and verse in that order.
 */
package com.melnonix.sttm.favourites.adapter.adapter_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnonix.sttm.database.model.Verse;

public class FavouriteItemModel implements Parcelable {

    /**
     * Position of this entry within its group, held only as it is set through setIndexInGroup.
     */
    private int indexInGroup;
    private String key;
    private int verseId;
    private Verse verse;

    public int getIndexInGroup() {
        return indexInGroup;
    }

    public void setIndexInGroup(int indexInGroup) {
        this.indexInGroup = indexInGroup;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getVerseId() {
        return verseId;
    }

    public void setVerseId(int verseId) {
        this.verseId = verseId;
    }

    public Verse getVerse() {
        return verse;
    }

    public void setVerse(Verse verse) {
        this.verse = verse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeInt(this.verseId);
        dest.writeParcelable(this.verse, flags);
    }

    public FavouriteItemModel() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a mismatch would shift every later read.
     */
    protected FavouriteItemModel(Parcel in) {
        this.key = in.readString();
        this.verseId = in.readInt();
        // Verse is nested as a Parcelable, so its class loader is passed to let the framework find
        // its creator.
        this.verse = in.readParcelable(Verse.class.getClassLoader());
    }

    public static final Parcelable.Creator<FavouriteItemModel> CREATOR = new Parcelable.Creator<FavouriteItemModel>() {
        @Override
        public FavouriteItemModel createFromParcel(Parcel source) {
            return new FavouriteItemModel(source);
        }

        @Override
        public FavouriteItemModel[] newArray(int size) {
            return new FavouriteItemModel[size];
        }
    };
}
