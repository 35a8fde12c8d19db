/*
 * Holds one source record and passes it between Android components as a Parcel. The record has an
 * int unique id, a letter code and names in Gurmukhi, Unicode and English. SuperModel nests one as
 * one of its parts.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Source implements Parcelable {

    /**
     * Column names for the fields below. They are static but not final, so any code can reassign
     * them, and this class never reads them.
     */
    public static String SOURCE_COLUMN_UNIQUE_ID = "UniqueID";
    public static String SOURCE_COLUMN_ID = "SourceID";
    public static String SOURCE_COLUMN_GURMUKHI = "SourceGurmukhi";
    public static String SOURCE_COLUMN_UNICODE = "SourceUnicode";
    public static String SOURCE_COLUMN_ENGLISH = "SourceEnglish";

    /**
     * Letter codes that sourceId is expected to hold; nothing in this class checks sourceId
     * against them.
     */
    public static final String SOURCE_ID_A = "A";
    public static final String SOURCE_ID_B = "B";
    public static final String SOURCE_ID_G = "G";
    public static final String SOURCE_ID_S = "S";
    public static final String SOURCE_ID_D = "D";
    public static final String SOURCE_ID_N = "N";

    /**
     * The only int field; it is written first in the parcel, ahead of the four strings.
     */
    private int uniqueId;
    private String sourceId;
    private String sourceGurmukhi;
    private String sourceUnicode;
    private String sourceEnglish;

    public Source() {
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceGurmukhi() {
        return sourceGurmukhi;
    }

    public void setSourceGurmukhi(String sourceGurmukhi) {
        this.sourceGurmukhi = sourceGurmukhi;
    }

    public String getSourceUnicode() {
        return sourceUnicode;
    }

    public void setSourceUnicode(String sourceUnicode) {
        this.sourceUnicode = sourceUnicode;
    }

    public String getSourceEnglish() {
        return sourceEnglish;
    }

    public void setSourceEnglish(String sourceEnglish) {
        this.sourceEnglish = sourceEnglish;
    }

    /*
    Parcel implementation
     */

    public static final Creator<Source> CREATOR = new Creator<Source>() {
        @Override
        public Source createFromParcel(Parcel in) {
            return new Source(in);
        }

        @Override
        public Source[] newArray(int size) {
            return new Source[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes one int and then four strings. The Parcel constructor must read them back in this
        // same order, and a null string comes back as null.
        parcel.writeInt(this.uniqueId);
        parcel.writeString(this.sourceId);
        parcel.writeString(this.sourceGurmukhi);
        parcel.writeString(this.sourceUnicode);
        parcel.writeString(this.sourceEnglish);
    }

    /**
     * CREATOR calls this to rebuild a Source from a parcel that writeToParcel produced.
     */
    protected Source(Parcel in) {
        this.uniqueId = in.readInt();
        this.sourceId = in.readString();
        this.sourceGurmukhi = in.readString();
        this.sourceUnicode = in.readString();
        this.sourceEnglish = in.readString();
    }
}
