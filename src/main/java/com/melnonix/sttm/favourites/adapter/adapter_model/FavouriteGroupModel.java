/*
 * Represents a favourites group that can be handed between Android components as a Parcelable and
 * listed by the BatModel library. The text it gives that library is the group name, so both
 * sorting and display run on groupName. The checked flag is state that the library sets and reads.
 * Parceling writes and reads the fields in one fixed order.
 */
package com.melnonix.sttm.favourites.adapter.adapter_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yalantis.beamazingtoday.interfaces.BatModel;

import java.util.List;

public class FavouriteGroupModel implements Parcelable, BatModel {

    private long id;
    private String groupName;
    private List<FavouriteItemModel> verseIds;
    private boolean isChecked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<FavouriteItemModel> getVerseIds() {
        return verseIds;
    }

    public void setVerseIds(List<FavouriteItemModel> verseIds) {
        this.verseIds = verseIds;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public String getText() {
        return getGroupName();
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Orders groups by String.compareTo on their names, which is case-sensitive: "Zen" sorts
     * before "alpha" because uppercase letters have lower code points.
     */
    @Override
    public int compareTo(BatModel another) {
        return getText().compareTo(another.getText());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, items, then the checked flag as a byte of 1 or 0. The Parcel constructor
     * must read in exactly this order, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.groupName);
        dest.writeTypedList(this.verseIds);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public FavouriteGroupModel() {
    }

    protected FavouriteGroupModel(Parcel in) {
        this.id = in.readLong();
        this.groupName = in.readString();
        this.verseIds = in.createTypedArrayList(FavouriteItemModel.CREATOR);
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FavouriteGroupModel> CREATOR = new Parcelable.Creator<FavouriteGroupModel>() {
        @Override
        public FavouriteGroupModel createFromParcel(Parcel source) {
            return new FavouriteGroupModel(source);
        }

        @Override
        public FavouriteGroupModel[] newArray(int size) {
            return new FavouriteGroupModel[size];
        }
    };
}
