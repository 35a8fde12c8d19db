/*
 * View helpers for touch handling, visibility, and LinearLayout gravity. Array variants apply the
 * single-view function to each element.
 */
@file:JvmName("ViewExtension")

package com.melnonix.sttm.modern.extensions

import android.view.View
import android.widget.LinearLayout
import com.melnonix.sttm.modern.view.ClicksGestureListener
import com.melnonix.sttm.modern.view.DisallowedTouchListener

fun View.disallowSingleTap() {
    // Replaces any existing touch listener on the view.
    setOnTouchListener(DisallowedTouchListener(context, ClicksGestureListener(this)))
}

/**
 * Returns false for both INVISIBLE and GONE.
 */
fun View.isVisible() = visibility == View.VISIBLE

fun View.setVisible(value: Boolean) {
    // Hiding uses GONE, so a hidden view takes no layout space.
    visibility = if (value) View.VISIBLE else View.GONE
}

fun Array<out View>.setVisible(isVisible: Boolean) = forEach { it.setVisible(isVisible) }

fun View.getLinearLayoutParams(): LinearLayout.LayoutParams? =
    layoutParams as? LinearLayout.LayoutParams

fun View.setLinearLayoutGravity(gravity: Int) {
    // Does nothing when the view's params are not LinearLayout.LayoutParams.
    getLinearLayoutParams()?.gravity = gravity
}

fun Array<out View>.setLinearLayoutGravity(gravity: Int) =
    forEach { it.setLinearLayoutGravity(gravity) }
