/*
 * Moves a map of string keys to string values across a Parcel as one Java-serialized HashMap
 * instead of writing each entry separately.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class HelperFiltersTransitModel implements Parcelable {

    private HashMap<String, String> helperFilters;

    public HelperFiltersTransitModel() {
    }

    protected HelperFiltersTransitModel(Parcel in) {
        //noinspection unchecked
        helperFilters = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<HelperFiltersTransitModel> CREATOR = new Creator<HelperFiltersTransitModel>() {
        @Override
        public HelperFiltersTransitModel createFromParcel(Parcel in) {
            return new HelperFiltersTransitModel(in);
        }

        @Override
        public HelperFiltersTransitModel[] newArray(int size) {
            return new HelperFiltersTransitModel[size];
        }
    };

    public HashMap<String, String> getHelperFilters() {
        return helperFilters;
    }

    public void setHelperFilters(HashMap<String, String> helperFilters) {
        this.helperFilters = helperFilters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // HashMap and String are both Serializable, so the whole map, including its size, goes as
        // one object. Java serialization is slower than per-entry Parcel writes.
        parcel.writeSerializable(helperFilters);
    }
}
