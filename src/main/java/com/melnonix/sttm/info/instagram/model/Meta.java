/*
 * Holds the response status that Gson reads from the "code" key. It is Parcelable so it can travel
 * with the rest of a response.
 */
package com.melnonix.sttm.info.instagram.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status of a response: the HTTP-like code the API reports.
 */
public class Meta implements Parcelable {

    @SerializedName("code")
    @Expose
    private Integer code;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null code survives the Parcel. readValue
        // returns Object, hence the cast in the constructor.
        dest.writeValue(this.code);
    }

    public Meta() {
    }

    protected Meta(Parcel in) {
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Meta> CREATOR = new Parcelable.Creator<Meta>() {
        @Override
        public Meta createFromParcel(Parcel source) {
            return new Meta(source);
        }

        @Override
        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };
}
