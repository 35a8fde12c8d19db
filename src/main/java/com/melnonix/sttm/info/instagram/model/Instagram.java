/*
 * Gson model for the recent-media response, holding paging info, a list of media items and a meta
 * block, which can also be passed through a Parcel. The Parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them: pagination, then the list, then meta.
 */
package com.melnonix.sttm.info.instagram.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Instagram implements Parcelable {

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pagination, flags);
        // A null list is written as a marker, so createTypedArrayList gives back null rather than
        // an empty list.
        dest.writeTypedList(this.data);
        dest.writeParcelable(this.meta, flags);
    }

    public Instagram() {
    }

    protected Instagram(Parcel in) {
        this.pagination = in.readParcelable(Pagination.class.getClassLoader());
        this.data = in.createTypedArrayList(Datum.CREATOR);
        this.meta = in.readParcelable(Meta.class.getClassLoader());
    }

    public static final Parcelable.Creator<Instagram> CREATOR = new Parcelable.Creator<Instagram>() {
        @Override
        public Instagram createFromParcel(Parcel source) {
            return new Instagram(source);
        }

        @Override
        public Instagram[] newArray(int size) {
            return new Instagram[size];
        }
    };
}
