@file:JvmName("TextThemeSettingsKt")

package com.melnonix.sttm.modern.manager.settings

import android.content.Context
import android.graphics.Color

import com.melnonix.sttm.modern.extensions.hexColorString

fun TextThemeSettings.getTextThemeColor(context: Context, theme: Int, color: Int, isDefault: Boolean): Int {
    // Evaluated first, so an out-of-range theme or color throws before the slot lookup.
    val default = TextThemeSettings.defaultColorForTheme(context, theme, color)
    val current = when (color) {
        0 -> highlight
        1 -> punjabiTA
        2 -> punjabiMS
        3 -> punjabiFT
        4 -> gurbaniBisraam
        5 -> gurbaniBisraamSoft
        else -> null
    }
    // isDefault ignores the stored value; a null slot falls back to the default.
    return Color.parseColor(if (isDefault) default else (current ?: default))
}

/**
 * Indices outside 0 to 5 are ignored without error.
 */
fun TextThemeSettings.setTextThemeColor(color: Int, value: Int) {
    val hexString = value.hexColorString
    when (color) {
        0 -> highlight = hexString
        1 -> punjabiTA = hexString
        2 -> punjabiMS = hexString
        3 -> punjabiFT = hexString
        4 -> gurbaniBisraam = hexString
        5 -> gurbaniBisraamSoft = hexString
    }
}
