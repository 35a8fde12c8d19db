/*
 * Converts between AppSettingsModel and Settings. The apply function copies a Settings into the
 * model, parsing colour strings. The settings property builds a Settings from the model, writing
 * colours as #AARRGGBB hex so that apply can parse them back.
 */
@file:JvmName("SettingsExtension")

package com.melnonix.sttm.modern.extensions

import android.graphics.Color
import com.melnonix.sttm.modern.manager.settings.Settings
import com.melnonix.sttm.utils.AppSettingsModel

fun AppSettingsModel.apply(settings: Settings) {
    // A null textTheme or colorTheme leaves the model's current index unchanged.
    settings.textTheme?.let { selectedTextThemeIndex = it.toInt() }
    colorSchemaIndex = settings.colorTheme ?: colorSchemaIndex
    isUseTextColorsDefaults = settings.useDefaultColors
    isKeepScreenOn = settings.keepScreenAwake
    isAlignLeft = settings.leftAlignAllText
    isContinuousScroll = settings.continuousScroll
    // If parseColor rejects a string, it throws and ends this block. Colours after that point and
    // textThemeSettings keep their old values, while assignments already made stay applied.
    try {
        settings.gurmukhiColor?.let { gurmukhiColor = Color.parseColor(it) }
        settings.gurbaniHeadersColor?.let { gurbaniHeadersColor = Color.parseColor(it) }
        settings.englishColor?.let { englishColor = Color.parseColor(it) }
        settings.transliterationColor?.let { transliterationColor = Color.parseColor(it) }
        settings.punjabiColor?.let { punjabiColor = Color.parseColor(it) }
        settings.spanishColor?.let { spanishColor = Color.parseColor(it) }
        settings.larivaarColor?.let { larivaarColor = Color.parseColor(it) }
        settings.referenceColor?.let { referenceColor = Color.parseColor(it) }
        textThemeSettings = settings.textThemeSettings
    } catch (ignored: Exception) {
    }
}

/**
 * A new Settings is built on each access. Brightness, sliderSpeed and isUseSystemBrightness are
 * written here, but apply never reads them back.
 */
val AppSettingsModel.settings: Settings
    get() = Settings(
        selectedTextThemeIndex,
        colorSchemaIndex,
        brightness,
        sliderSpeed,
        isUseTextColorsDefaults,
        isKeepScreenOn,
        isAlignLeft,
        isContinuousScroll,
        isUseSystemBrightness,
        gurmukhiColor.hexColorString,
        gurbaniHeadersColor.hexColorString,
        englishColor.hexColorString,
        transliterationColor.hexColorString,
        punjabiColor.hexColorString,
        spanishColor.hexColorString,
        larivaarColor.hexColorString,
        referenceColor.hexColorString,
        textThemeSettings
    )

/**
 * Gives two uppercase hex digits for the low byte, so 10 becomes "0A".
 */
private val Int.hex: String
    get() = String.format("%02X", this and 0xFF)

/**
 * Splits an ARGB int into its channels, so opaque red 0xFFFF0000 gives "#FFFF0000".
 */
val Int.hexColorString: String
    get() {
        val alpha = Color.alpha(this).hex
        val red = Color.red(this).hex
        val green = Color.green(this).hex
        val blue = Color.blue(this).hex
        return "#$alpha$red$green$blue"
    }
