/*
 * Holds one post as Gson reads it from the JSON keys named in @SerializedName. It is Parcelable so
 * a post can be handed to another component.
 */
package com.melnonix.sttm.info.instagram.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One media post: its id, its link and its likes.
 */
public class Datum implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("likes")
    @Expose
    private Likes likes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.link);
        // likes is itself Parcelable and is written with its class name. A null likes is written
        // as null and reads back as null.
        dest.writeParcelable(this.likes, flags);
    }

    public Datum() {
    }

    protected Datum(Parcel in) {
        this.id = in.readString();
        this.link = in.readString();
        // Uses Likes' class loader to rebuild the nested object. This read must stay third,
        // matching the write order.
        this.likes = in.readParcelable(Likes.class.getClassLoader());
    }

    public static final Parcelable.Creator<Datum> CREATOR = new Parcelable.Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel source) {
            return new Datum(source);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };
}
