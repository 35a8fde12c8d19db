package com.melnonix.sttm.cast.query.shabad;

import android.os.Parcelable;

/**
 * Common type for shabad queries; each one can be written to a Parcel.
 */
public interface ShabadsQuery extends Parcelable {
    /**
     * Initial item to select
     *
     * @return index of the item to select
     */
    int getCurrentItem();
}
