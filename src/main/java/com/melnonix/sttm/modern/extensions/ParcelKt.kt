/*
 * Reads and writes booleans in a Parcel, as one byte below Android Q and with the native boolean
 * calls from Q on. Writer and reader must take the same path; before Q, any byte except 0x7f reads
 * back as false.
 */
package com.melnonix.sttm.modern.extensions

import android.os.Build
import android.os.Parcel

fun Parcel.readBooleanCompat(): Boolean =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        readByte() == 0x7f.toByte()
    } else {
        readBoolean()
    }

fun Parcel.writeBooleanCompat(value: Boolean) =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        writeByte(if (value) 0x7f.toByte() else 0x80.toByte())
    } else {
        writeBoolean(value)
    }
