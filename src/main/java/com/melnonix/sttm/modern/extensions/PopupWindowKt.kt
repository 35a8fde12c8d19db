/*
 * Sizes a popup from its anchor view, then either resizes it in place or shows it centred over the
 * anchor.
 */
@file:JvmName("PopupWindowKt")

package com.melnonix.sttm.modern.extensions

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

@JvmOverloads
fun PopupWindow.show(anchor: View, update: Boolean = false) {
    // Portrait uses three quarters of the anchor width, otherwise half, so a 1000px-wide anchor
    // gives 750 or 500; height is always 75% of the anchor's.
    val ratio = if (anchor.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) .75f else .5f
    val calculatedWidth = (anchor.width * ratio).toInt()
    val calculatedHeight = (anchor.height * .75f).toInt()
    if (update) {
        update(0, 0, calculatedWidth, calculatedHeight, true)
    } else {
        width = calculatedWidth
        height = calculatedHeight
        // Display the popup in the center
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }
}
