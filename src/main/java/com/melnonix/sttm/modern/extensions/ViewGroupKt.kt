/*
 * Inflates a layout with this group as its parent, so its layout params resolve; by default the
 * view is not attached.
 */
@file:JvmName("ViewGroupKt")

package com.melnonix.sttm.modern.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutResId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutResId, this, attachToRoot)
