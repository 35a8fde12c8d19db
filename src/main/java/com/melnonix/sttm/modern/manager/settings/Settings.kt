/*
 * Holds one user's text display preferences as an immutable record: four numeric choices, five
 * on/off flags, eight per-script colors stored as strings, and a map of theme settings keyed by
 * name.
 */
package com.melnonix.sttm.modern.manager.settings

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which
 * Firebase's getValue needs to build this class from a snapshot.
 */
data class Settings(
        val textTheme: Int? = null,
        val colorTheme: Int? = null,
        val brightness: Int? = null,
        val sliderSpeed: Int? = null,
        val useDefaultColors: Boolean = false,
        val keepScreenAwake: Boolean = false,
        val leftAlignAllText: Boolean = false,
        val continuousScroll: Boolean = false,
        val isUseSystemBrightness: Boolean = true,
        val gurmukhiColor: String? = null,
        val gurbaniHeadersColor: String? = null,
        val englishColor: String? = null,
        val transliterationColor: String? = null,
        val punjabiColor: String? = null,
        val spanishColor: String? = null,
        val larivaarColor: String? = null,
        val referenceColor: String? = null,
        val textThemeSettings: Map<String, TextThemeSettings> = mutableMapOf()
)
