/*
 * Requests the verses of one shabad by its numeric id, and makes that request Parcelable. The
 * Parcel carries only that single int, which writeToParcel writes and the Parcel constructor reads
 * back.
 */
package com.melnonix.sttm.cast.query.verses;

import android.os.Parcel;
import android.os.Parcelable;

public class ShabadIdVersesQuery implements VersesQuery {

    /**
     * Id to use for the shabad
     */
    private final int shabadId;

    /**
     * Constructor
     *
     * @param shabadId id of the shabad
     */
    public ShabadIdVersesQuery(int shabadId) {
        this.shabadId = shabadId;
    }

    public int getShabadId() {
        return shabadId;
    }

    protected ShabadIdVersesQuery(Parcel in) {
        shabadId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one int is the whole parcel format, matched by the single readInt in the Parcel
        // constructor.
        dest.writeInt(shabadId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShabadIdVersesQuery> CREATOR = new Parcelable.Creator<ShabadIdVersesQuery>() {
        @Override
        public ShabadIdVersesQuery createFromParcel(Parcel in) {
            return new ShabadIdVersesQuery(in);
        }

        @Override
        public ShabadIdVersesQuery[] newArray(int size) {
            return new ShabadIdVersesQuery[size];
        }
    };
}
