/*
 * Carries three integer selections, a language position, a filter position and a language type, as
 * a Parcelable so they can be passed in a Bundle or Intent.
 */
package com.melnonix.sttm.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class LastSelectedSearchFilterModel implements Parcelable {
    /**
     * All three fields are 0 when the no-argument constructor is used.
     */
    private int langPosition;
    private int filterPosition;
    private int selectedLangType;

    public int getLangPosition() {
        return langPosition;
    }

    public void setLangPosition(int langPosition) {
        this.langPosition = langPosition;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public int getSelectedLangType() {
        return selectedLangType;
    }

    public void setSelectedLangType(int selectedLangType) {
        this.selectedLangType = selectedLangType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, because Parcel
        // values carry no field names.
        dest.writeInt(this.langPosition);
        dest.writeInt(this.filterPosition);
        dest.writeInt(this.selectedLangType);
    }

    public LastSelectedSearchFilterModel() {
    }

    protected LastSelectedSearchFilterModel(Parcel in) {
        this.langPosition = in.readInt();
        this.filterPosition = in.readInt();
        this.selectedLangType = in.readInt();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel or to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<LastSelectedSearchFilterModel> CREATOR = new Parcelable.Creator<LastSelectedSearchFilterModel>() {
        @Override
        public LastSelectedSearchFilterModel createFromParcel(Parcel source) {
            return new LastSelectedSearchFilterModel(source);
        }

        @Override
        public LastSelectedSearchFilterModel[] newArray(int size) {
            return new LastSelectedSearchFilterModel[size];
        }
    };
}
