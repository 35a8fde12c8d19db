/*
 * ViewHolder helpers that look up views inside itemView. The cast to T is unchecked, so a wrong
 * type fails where the caller uses the result.
 */
@file:JvmName("ViewHolderKt")

package com.melnonix.sttm.modern.extensions

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

private const val NO_VIEW_ERROR_MESSAGE = "ID does not reference a View inside this View"

@Suppress("UNCHECKED_CAST")
fun <T : View> RecyclerView.ViewHolder.findViewById(@IdRes id: Int): T? =
    this.itemView.findViewById(id) as T?

fun <T : View> RecyclerView.ViewHolder.requireViewById(@IdRes id: Int): T {
    // Throws IllegalArgumentException with the message below when the id is not found.
    return requireNotNull(findViewById(id)) {
        NO_VIEW_ERROR_MESSAGE
    }
}

val RecyclerView.ViewHolder.context: Context
    get() = this.itemView.context
