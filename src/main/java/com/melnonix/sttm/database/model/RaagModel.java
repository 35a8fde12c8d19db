/*
 * Links a raag to an index, with a name and a Gurmukhi marker, and declares matching column keys.
 * Parcelling writes index id, raag id, name and marker, and the Parcel constructor reads them in
 * the same order.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RaagModel implements Parcelable {

    /**
     * "indexId" is the same string as IndexModel.INDEX_COLUMN_ID, so both classes name the index
     * column the same way.
     */
    public static final String RAAG_COLUMN_INDEX_ID = "indexId";
    public static final String RAAG_COLUMN_ID= "raagId";
    public static final String RAAG_COLUMN_NAME = "raagName";
    public static final String RAAG_COLUMN_GURMUKHI = "isGurmukhi";

    private int indexId;
    private int raagId;
    private String raagName;
    /**
     * The marker is an int, not a boolean. It is parcelled with writeInt, so any value round-trips
     * unchanged, not just 0 and 1.
     */
    private int isGurmukhi;

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public int getRaagId() {
        return raagId;
    }

    public void setRaagId(int raagId) {
        this.raagId = raagId;
    }

    public String getRaagName() {
        return raagName;
    }

    public void setRaagName(String raagName) {
        this.raagName = raagName;
    }

    /**
     * Despite the "is" prefix, this returns the stored int unchanged.
     */
    public int isGurmukhi() {
        return isGurmukhi;
    }

    public void setGurmukhi(int gurmukhi) {
        isGurmukhi = gurmukhi;
    }

    public static final Creator<RaagModel> CREATOR = new Creator<RaagModel>() {
        public RaagModel createFromParcel(Parcel in) {
            return new RaagModel(in);
        }

        public RaagModel[] newArray(int size) {
            return new RaagModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The write order is int, int, String, int. The constructor below must match it.
     */
    public void writeToParcel(Parcel out, int arg1) {
        out.writeInt(indexId);
        out.writeInt(raagId);
        out.writeString(raagName);
        out.writeInt(isGurmukhi);
    }

    public RaagModel() {}

    protected RaagModel(Parcel in) {
        this.indexId = in.readInt();
        this.raagId = in.readInt();
        this.raagName = in.readString();
        this.isGurmukhi = in.readInt();
    }
}
