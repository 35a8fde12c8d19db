/*
 * Carries an explicit list of shabad ids plus the position to select first, and moves them through
 * a Parcel. writeToParcel writes the list length, then each id, then the current item. The Parcel
 * constructor reads them back in exactly that order, so the two methods must change together.
 */
package com.melnonix.sttm.cast.query.shabad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AllShabadsQuery implements ShabadsQuery {

    /**
     * Ids to use for all the shabads
     */
    private final List<Integer> ids;
    /**
     * Initial item to select
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final int currentItem;

    /**
     * Constructor
     *
     * @param ids         list of ids
     * @param currentItem initial item to select
     */
    public AllShabadsQuery(List<Integer> ids, int currentItem) {
        this.ids = ids;
        this.currentItem = currentItem;
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    public List<Integer> getIds() {
        return ids;
    }

    /**
     * Rebuilds the list from its length prefix, and a prefix of zero or less yields an empty list.
     * For example, a prefix of 3 followed by 7, 9 and 12 gives [7, 9, 12], and the next int
     * becomes currentItem.
     */
    protected AllShabadsQuery(Parcel in) {
        ids = new ArrayList<>();
        int len = in.readInt();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                ids.add(in.readInt());
            }
        }
        currentItem = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ids.size());
        for (Integer id : ids) {
            dest.writeInt(id);
        }
        dest.writeInt(currentItem);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AllShabadsQuery> CREATOR = new Parcelable.Creator<AllShabadsQuery>() {
        @Override
        public AllShabadsQuery createFromParcel(Parcel in) {
            return new AllShabadsQuery(in);
        }

        @Override
        public AllShabadsQuery[] newArray(int size) {
            return new AllShabadsQuery[size];
        }
    };
}
