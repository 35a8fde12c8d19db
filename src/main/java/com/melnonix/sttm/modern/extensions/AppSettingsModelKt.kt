/*
 * Translation defaults for AppSettingsModel per settings type string: VIEW_SETTINGS,
 * READ_SETTINGS, SEARCH_SETTINGS and SEHAJ_PAAT_SETTINGS. translationHM is keyed by each
 * Translation's context-dependent type string. A missing key falls back to
 * defaultTranslationOption, which matches what setDefaultDisplayOptions writes, so an unsaved
 * setting reads the same as a freshly defaulted one.
 */
@file:JvmName("AppSettingsModelKt")

package com.melnonix.sttm.modern.extensions

import android.content.Context

import com.melnonix.sttm.modern.model.Translation
import com.melnonix.sttm.utils.AppSettingsModel

fun AppSettingsModel.setDefaultDisplayOptions(context: Context, type: String) {
    when (type) {
        "VIEW_SETTINGS",
        "READ_SETTINGS" -> {
            translationHM[Translation.ENGLISH.getType(context)] = true
            translationHM[Translation.PUNJABI.getType(context)] = true
            isReference = true
            isResources = true
        }
        "SEARCH_SETTINGS" -> {
            translationHM[Translation.ENGLISH.getType(context)] = true
            isReference = true
        }
        "SEHAJ_PAAT_SETTINGS" -> isResources = true
    }
}

fun defaultTranslationOption(type: String, translation: Translation): Boolean {
    return when (type) {
        "SEARCH_SETTINGS" -> translation == Translation.ENGLISH
        "VIEW_SETTINGS",
        "READ_SETTINGS" -> {
            translation == Translation.ENGLISH || translation == Translation.PUNJABI
        }
        else -> false
    }
}

fun AppSettingsModel.isTranslationEnabled(context: Context, type: String, translation: Translation): Boolean {
    // For SEARCH_SETTINGS with no stored PUNJABI entry this returns false, while a stored false
    // for ENGLISH overrides the default true.
    return translationHM[translation.getType(context)] ?: defaultTranslationOption(type, translation)
}

fun AppSettingsModel.setTranslationEnabled(context: Context, translation: Translation, isEnabled: Boolean) {
    translationHM[translation.getType(context)] = isEnabled
}
