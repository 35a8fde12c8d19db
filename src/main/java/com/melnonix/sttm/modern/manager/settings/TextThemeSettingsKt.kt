/*
 * Reads and writes one slot of TextThemeSettings chosen by a TextThemeColor constant. Reads return
 * a parsed colour int and fall back to the resource default when the slot is null. Writes store
 * the int as a hex string, which Color.parseColor later parses back on read.
 */
@file:JvmName("TextThemeSettingsKt")

package com.melnonix.sttm.modern.manager.settings

import android.content.Context
import android.graphics.Color

import com.melnonix.sttm.modern.extensions.hexColorString

fun TextThemeSettings.getTextThemeColor(context: Context, theme: Int, color: Int, isDefault: Boolean): Int {
    // color is also used directly as a column index into the defaults table. The default is
    // therefore resolved on every call, even when the slot holds a value.
    val default = TextThemeSettings.defaultColorForTheme(context, theme, color)
    val current = when (color) {
        TextThemeColor.HIGHLIGHT -> highlight
        TextThemeColor.PUNJABI_TA -> punjabiTA
        TextThemeColor.PUNJABI_MS -> punjabiMS
        TextThemeColor.PUNJABI_FT -> punjabiFT
        TextThemeColor.GURBANI_BISRAM -> gurbaniBisraam
        TextThemeColor.GURBANI_BISRAM_SOFT -> gurbaniBisraamSoft
        else -> null
    }
    // When isDefault is true, any stored value is ignored. Otherwise a null slot, or a color
    // matching no constant, falls back to the resource default.
    return Color.parseColor(if (isDefault) default else (current ?: default))
}

fun TextThemeSettings.setTextThemeColor(color: Int, value: Int) {
    val hexString = value.hexColorString
    // A color that matches no constant falls through without storing anything.
    when (color) {
        TextThemeColor.HIGHLIGHT -> highlight = hexString
        TextThemeColor.PUNJABI_TA -> punjabiTA = hexString
        TextThemeColor.PUNJABI_MS -> punjabiMS = hexString
        TextThemeColor.PUNJABI_FT -> punjabiFT = hexString
        TextThemeColor.GURBANI_BISRAM -> gurbaniBisraam = hexString
        TextThemeColor.GURBANI_BISRAM_SOFT -> gurbaniBisraamSoft = hexString
    }
}
