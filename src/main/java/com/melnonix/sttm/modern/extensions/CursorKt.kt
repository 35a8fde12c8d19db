/*
 * Reads a string column by name, returning null when the cursor has no such column.
 */
@file:JvmName("CursorKt")

package com.melnonix.sttm.modern.extensions

import android.database.Cursor

fun Cursor.getString(columnName: String): String? {
    val index = getColumnIndex(columnName)
    return if (index != -1) {
        getString(index)
    } else {
        null
    }
}
