/*
 * Holds one raag row: its id, its name in Unicode, Gurmukhi and English, a start and end id, and a
 * name-with-page string. It also declares the column key for each field. The Parcel methods write
 * raagGurmukhi before raagUnicode, unlike the declaration order of the fields, so the write and
 * read sequences must be kept equal to each other rather than to the field order.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Raag implements Parcelable {

    /**
     * These column keys are capitalised ("RaagID", "StartID") unlike RaagModel's ("raagId"), so
     * the two classes name different columns for similar data.
     */
    public static final String RAAG_COLUMN_ID = "RaagID";
    public static final String RAAG_COLUMN_UNICODE = "RaagUnicode";
    public static final String RAAG_COLUMN_GURMUKHI = "RaagGurmukhi";
    public static final String RAAG_COLUMN_ENGLISH = "RaagEnglish";
    public static final String RAAG_COLUMN_START_ID = "StartID";
    public static final String RAAG_COLUMN_END_ID = "EndID";
    public static final String RAAG_COLUMN_WITH_PAGE = "RaagWithPage";

    private int raagId;
    private String raagUnicode;
    private String raagEnglish;
    private String raagGurmukhi;
    /**
     * startId and endID are plain ints. Nothing here checks that startId is not greater than
     * endID.
     */
    private int startId;
    private int endID;
    private String raagWithPage;

    public int getRaagId() {
        return raagId;
    }

    public void setRaagId(int raagId) {
        this.raagId = raagId;
    }

    public String getRaagGurmukhi() {
        return raagGurmukhi;
    }

    public void setRaagGurmukhi(String raagGurmukhi) {
        this.raagGurmukhi = raagGurmukhi;
    }

    public String getRaagUnicode() {
        return raagUnicode;
    }

    public void setRaagUnicode(String raagUnicode) {
        this.raagUnicode = raagUnicode;
    }

    public String getRaagEnglish() {
        return raagEnglish;
    }

    public void setRaagEnglish(String raagEnglish) {
        this.raagEnglish = raagEnglish;
    }

    public int getStartId() {
        return startId;
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }

    public int getEndID() {
        return endID;
    }

    public void setEndID(int endID) {
        this.endID = endID;
    }

    public String getRaagWithPage() {
        return raagWithPage;
    }

    public void setRaagWithPage(String raagWithPage) {
        this.raagWithPage = raagWithPage;
    }

    public static final Creator<Raag> CREATOR = new Creator<Raag>() {
        public Raag createFromParcel(Parcel in) {
            return new Raag(in);
        }

        public Raag[] newArray(int size) {
            return new Raag[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The order is raagId, Gurmukhi, Unicode, English, startId, endID, then raagWithPage.
     */
    public void writeToParcel(Parcel out, int arg1) {
        out.writeInt(raagId);
        out.writeString(raagGurmukhi);
        out.writeString(raagUnicode);
        out.writeString(raagEnglish);
        out.writeInt(startId);
        out.writeInt(endID);
        out.writeString(raagWithPage);
    }

    public Raag() {
    }

    /**
     * Any reordering of the Gurmukhi, Unicode and English reads would swap the names silently,
     * since all three are strings.
     */
    protected Raag(Parcel in) {
        this.raagId = in.readInt();
        this.raagGurmukhi = in.readString();
        this.raagUnicode = in.readString();
        this.raagEnglish = in.readString();
        this.startId = in.readInt();
        this.endID = in.readInt();
        this.raagWithPage = in.readString();
    }
}
