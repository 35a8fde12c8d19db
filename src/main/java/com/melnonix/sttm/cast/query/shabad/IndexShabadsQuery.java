/*
 * Identifies a set of shabads by a single index id together with the position to select first, and
 * makes that pair Parcelable. The Parcel holds two ints, the index id and then the current item,
 * and the constructor must read them in the order writeToParcel writes them.
 */
package com.melnonix.sttm.cast.query.shabad;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexShabadsQuery implements ShabadsQuery {

    /**
     * Id to use for the index
     */
    private final int indexId;
    /**
     * Initial item to select
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final int currentItem;

    /**
     * Constructor
     *
     * @param indexId     id for the index
     * @param currentItem initial item to select
     */
    public IndexShabadsQuery(int indexId, int currentItem) {
        this.indexId = indexId;
        this.currentItem = currentItem;
    }

    public int getIndexId() {
        return indexId;
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Swapping either read or write order would silently exchange the index id and the selected
     * position.
     */
    protected IndexShabadsQuery(Parcel in) {
        indexId = in.readInt();
        currentItem = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(indexId);
        dest.writeInt(currentItem);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IndexShabadsQuery> CREATOR = new Parcelable.Creator<IndexShabadsQuery>() {
        @Override
        public IndexShabadsQuery createFromParcel(Parcel in) {
            return new IndexShabadsQuery(in);
        }

        @Override
        public IndexShabadsQuery[] newArray(int size) {
            return new IndexShabadsQuery[size];
        }
    };
}
