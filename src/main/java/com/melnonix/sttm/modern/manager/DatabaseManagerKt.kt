/*
 * SQLite helpers that run a query, close a database after a block, and turn a cursor into a list.
 */
package com.melnonix.sttm.modern.manager

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

fun SQLiteDatabase.rawQuerySilent(sql: String, vararg selectionArgs: String) = rawQuery(sql, selectionArgs)

fun <T> SQLiteDatabase.perform(block: SQLiteDatabase.() -> T): T {
    return block().also {
        close()
    }
}

/**
 * A null cursor gives an empty list. Null results from block are skipped, and the cursor is closed
 * unless close is false.
 */
fun <T> Cursor?.convertList(close: Boolean = true, block: (Cursor) -> T?): List<T> {
    val list = mutableListOf<T>()
    if (this != null) {
        if (moveToFirst()) {
            do {
                block(this)?.let { list.add(it) }
            } while (moveToNext())
        }
        if (close) {
            close()
        }
    }
    return list
}
