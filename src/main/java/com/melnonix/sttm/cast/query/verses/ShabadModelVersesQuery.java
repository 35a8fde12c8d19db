/*
 * Requests verses from an already loaded ShabadModel together with the index to display by
 * default. The model is nested as a Parcelable inside the same Parcel and written before the
 * index. The Parcel constructor reads the model first, using ShabadModel's class loader.
 */
package com.melnonix.sttm.cast.query.verses;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnonix.sttm.database.model.ShabadModel;

public class ShabadModelVersesQuery implements VersesQuery, Parcelable {

    /**
     * ShabadModel whose verses to use
     */
    private final ShabadModel shabadModel;
    /**
     * Default index to display
     */
    private final int index;

    /**
     * Constructor
     *
     * @param shabadModel shabad model whose verses to use
     * @param index       default index to display
     */
    public ShabadModelVersesQuery(ShabadModel shabadModel, int index) {
        this.shabadModel = shabadModel;
        this.index = index;
    }

    public ShabadModel getShabadModel() {
        return shabadModel;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ShabadModelVersesQuery(Parcel in) {
        // The class loader lets the Parcel find ShabadModel's creator when unmarshalling. The
        // index int can be read only after the nested object has been consumed.
        shabadModel = in.readParcelable(ShabadModel.class.getClassLoader());
        index = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(shabadModel, flags);
        dest.writeInt(index);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ShabadModelVersesQuery> CREATOR = new Parcelable.Creator<ShabadModelVersesQuery>() {
        @Override
        public ShabadModelVersesQuery createFromParcel(Parcel in) {
            return new ShabadModelVersesQuery(in);
        }

        @Override
        public ShabadModelVersesQuery[] newArray(int size) {
            return new ShabadModelVersesQuery[size];
        }
    };
}
