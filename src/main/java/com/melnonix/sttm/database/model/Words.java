/*
 * Stores an immutable range of word positions as a first index and a count, and passes it between
 * Android components as a Parcel. SuperModel holds one as its words part.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Words implements Parcelable {

    private final int firstWordIndex;
    private final int wordsCount;

    public Words(final int firstWordIndex, final int wordsCount) {
        this.firstWordIndex = firstWordIndex;
        this.wordsCount = wordsCount;
    }

    public int getFirstWordIndex() {
        return firstWordIndex;
    }

    /**
     * Returns the inclusive end of the range: a first index of 3 with a count of 2 gives 4. A
     * count of 0 gives one less than the first index.
     */
    public int getLastWordIndex() {
        return firstWordIndex + wordsCount - 1;
    }

    /*
    Parcel implementation
     */

    public static final Creator<Words> CREATOR = new Creator<Words>() {
        @Override
        public Words createFromParcel(Parcel in) {
            return new Words(in);
        }

        @Override
        public Words[] newArray(int size) {
            return new Words[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.firstWordIndex);
        parcel.writeInt(this.wordsCount);
    }

    /**
     * Reads the two ints in the order writeToParcel wrote them: first index, then count.
     */
    protected Words(Parcel in) {
        this.firstWordIndex = in.readInt();
        this.wordsCount = in.readInt();
    }
}
