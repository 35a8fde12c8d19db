/*
 * Holds one raag entry of an index list (a visibility flag, an index id, and the linked index and
 * raag models) and can be passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel carries no field names.
 */
package com.melnonix.sttm.indexes.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnonix.sttm.database.model.IndexModel;
import com.melnonix.sttm.database.model.RaagModel;

public class SuperIndexRaagsModel implements Parcelable {

    private boolean isVisible;
    private int indexId;
    private IndexModel indexModel;
    private RaagModel raagModel;

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public IndexModel getIndexModel() {
        return indexModel;
    }

    public void setIndexModel(IndexModel indexModel) {
        this.indexModel = indexModel;
    }

    public RaagModel getRaagModel() {
        return raagModel;
    }

    public void setRaagModel(RaagModel raagModel) {
        this.raagModel = raagModel;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 or 0. On reading, any non-zero byte counts as
        // true.
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.indexId);
        dest.writeParcelable(this.indexModel, flags);
        dest.writeParcelable(this.raagModel, flags);
    }

    /**
     * Empty constructor for building an entry through the setters.
     */
    public SuperIndexRaagsModel() {
    }

    protected SuperIndexRaagsModel(Parcel in) {
        this.isVisible = in.readByte() != 0;
        this.indexId = in.readInt();
        // Each nested model is read with its own class's loader. A null field written by
        // writeParcelable comes back as null.
        this.indexModel = in.readParcelable(IndexModel.class.getClassLoader());
        this.raagModel = in.readParcelable(RaagModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SuperIndexRaagsModel> CREATOR = new Parcelable.Creator<SuperIndexRaagsModel>() {
        @Override
        public SuperIndexRaagsModel createFromParcel(Parcel source) {
            return new SuperIndexRaagsModel(source);
        }

        @Override
        public SuperIndexRaagsModel[] newArray(int size) {
            return new SuperIndexRaagsModel[size];
        }
    };
}
