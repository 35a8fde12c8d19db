/*
 * Maps a Source's sourceId to its writer-icon drawable, and any unlisted id yields null. JvmName
 * exposes this to Java as a static getIconResId on HistoryViewHolderKt.
 */
@file:JvmName("HistoryViewHolderKt")

package com.melnonix.sttm.search.history.adapter

import androidx.annotation.DrawableRes
import com.melnonix.sttm.R
import com.melnonix.sttm.database.model.Source

val Source.iconResId
    @DrawableRes
    get() = when (sourceId) {
        "A" -> R.drawable.ic_sahib_2
        "B" -> R.drawable.ic_sahib_1
        "N" -> R.drawable.ic_sahib
        "G" -> R.drawable.ic_grand_guru
        "S" -> R.drawable.ic_sahib_4
        "D" -> R.drawable.ic_sahib_3
        else -> null
    }
