/*
 * Inflates a layout with this group as parent, returning it unattached by default.
 */
@file:JvmName("RecyclerViewHolderKt")

package com.melnonix.sttm.modern.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
