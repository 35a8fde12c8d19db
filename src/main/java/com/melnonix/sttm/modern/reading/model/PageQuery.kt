/*
 * The base of page-level queries. Each stores its pager position and reading index, and parcels
 * those two ints before any subclass fields.
 */
package com.melnonix.sttm.modern.reading.model

import android.os.Parcel
import android.os.Parcelable

private const val ESCAPING_REGEX = "^,|,$"

sealed class PageQuery(val position: Int, val index: Int) : Parcelable {

    abstract fun getSql(): String

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(index)
    }
}
