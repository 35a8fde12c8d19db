/*
 * Holds the cursor Gson reads from the "next_max_id" key. A caller can request the following page
 * with it, and it is Parcelable so it can be saved or passed on.
 */
package com.melnonix.sttm.info.instagram.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of a media response: the id to pass as max_id for the next page.
 */
public class Pagination implements Parcelable {

    @SerializedName("next_max_id")
    @Expose
    private String nextMaxId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nextMaxId);
    }

    public Pagination() {
    }

    protected Pagination(Parcel in) {
        // The single string read mirrors the single write, so null round-trips as null.
        this.nextMaxId = in.readString();
    }

    public static final Parcelable.Creator<Pagination> CREATOR = new Parcelable.Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel source) {
            return new Pagination(source);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };
}
