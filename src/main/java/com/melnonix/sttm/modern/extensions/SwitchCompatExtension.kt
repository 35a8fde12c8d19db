/*
 * Sets a switch's thumb or track tint from two colors, where colors[0] applies when unchecked and
 * colors[1] when checked, matching the STATES order.
 */
@file:JvmName("SwitchCompatExtension")

package com.melnonix.sttm.modern.extensions

import android.content.res.ColorStateList
import androidx.appcompat.widget.SwitchCompat

private val STATES = arrayOf(
    intArrayOf(-android.R.attr.state_checked),
    intArrayOf(android.R.attr.state_checked)
)

fun SwitchCompat.setThumbTintColors(colors: IntArray) {
    thumbTintList = ColorStateList(STATES, colors)
}

fun SwitchCompat.setTrackTintColors(colors: IntArray) {
    trackTintList = ColorStateList(STATES, colors)
}
