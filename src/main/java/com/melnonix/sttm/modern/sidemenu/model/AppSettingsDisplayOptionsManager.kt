/*
 * Maps each DisplayOption, read together with its DisplayOptionsGroup, onto boolean flags of the
 * AppSettingsModel that AppSettingsManager holds for settingsType. Translation flags go through
 * the isTranslationEnabled and setTranslationEnabled extensions, and the other options go through
 * plain properties. isOptionSelected and isOptionAvailable call each other, so a stored flag
 * counts as selected only while its option is available, and ASSIST is available only while
 * LARIVAAR reads as selected. All writes go through setOptionSelected, which also clears dependent
 * flags and then hands the settings to saveSettings under the same settingsType.
 */
package com.melnonix.sttm.modern.sidemenu.model

import android.content.Context
import com.melnonix.sttm.modern.extensions.isTranslationEnabled
import com.melnonix.sttm.modern.extensions.setTranslationEnabled
import com.melnonix.sttm.modern.model.Translation
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.AppSettingsModel

/**
 * A DisplayOptionsManager that manages the display options system settings specified
 * by [settingsType] in the [AppSettingsManager]
 */
class AppSettingsDisplayOptionsManager(
    private val context: Context,
    private val settingsType: String
) : DisplayOptionsManager {

    /**
     * This property has no backing field, so each read calls getSettings(settingsType) again, and
     * every use of settings below goes back to AppSettingsManager instead of a reference kept in
     * this class.
     */
    private val settings: AppSettingsModel
        get() = AppSettingsManager.getInstance().getSettings(settingsType)

    override fun isOptionSelected(option: DisplayOption, group: DisplayOptionsGroup): Boolean {
        // The when is an expression over the enum with no else branch, so adding a DisplayOption
        // constant stops this from compiling until it gets a branch here.
        val isSelected: Boolean = when (option) {
            DisplayOption.ASSIST -> {
                settings.isLarivaarAssist
            }
            DisplayOption.LARIVAAR -> {
                settings.isLarivaar
            }
            DisplayOption.WRAP_GURBANI -> {
                settings.isWrapGurbani
            }
            DisplayOption.BISRAAMS -> {
                settings.isBisraams
            }
            DisplayOption.RAAG_AND_WRITER -> {
                settings.isReference
            }
            DisplayOption.ENGLISH -> {
                // ENGLISH belongs to two groups, so the group decides the flag: TRANSLATIONS reads
                // the English translation, TRANSLITERATION reads isTransliteration, and
                // GURBANI_VIEW or any other group gives false.
                when (group) {
                    DisplayOptionsGroup.TRANSLATIONS ->
                        settings.isTranslationEnabled(context, settingsType, Translation.ENGLISH)
                    DisplayOptionsGroup.TRANSLITERATION ->
                        settings.isTransliteration
                    else ->
                        false
                }
            }
            DisplayOption.PUNJABI -> {
                settings.isTranslationEnabled(context, settingsType, Translation.PUNJABI)
            }
            DisplayOption.PUNJABI_TA -> {
                settings.isTranslationEnabled(context, settingsType, Translation.PUNJABI_TA)
            }
            DisplayOption.PUNJABI_MS -> {
                settings.isTranslationEnabled(context, settingsType, Translation.PUNJABI_MS)
            }
            DisplayOption.PUNJABI_FT -> {
                settings.isTranslationEnabled(context, settingsType, Translation.PUNJABI_FT)
            }
            DisplayOption.SPANISH -> {
                settings.isTranslationEnabled(context, settingsType, Translation.SPANISH)
            }
        }
        return isSelected && isOptionAvailable(option, group)
    }


    override fun isOptionAvailable(option: DisplayOption, group: DisplayOptionsGroup): Boolean {
        // Under SEARCH_SETTINGS the three Punjabi teeka translations and the ASSIST, WRAP_GURBANI
        // and BISRAAMS view options are unavailable. For example, PUNJABI_TA in TRANSLATIONS
        // returns false here even when its flag is stored true.
        if (settingsType.equals("SEARCH_SETTINGS")) {
            when (group) {
                DisplayOptionsGroup.TRANSLATIONS -> {
                    if (option == DisplayOption.PUNJABI_TA ||
                        option == DisplayOption.PUNJABI_MS ||
                        option == DisplayOption.PUNJABI_FT
                    ) {
                        return false
                    }
                }
                DisplayOptionsGroup.GURBANI_VIEW -> {
                    if (option == DisplayOption.ASSIST ||
                        option == DisplayOption.WRAP_GURBANI ||
                        option == DisplayOption.BISRAAMS
                    ) {
                        return false
                    }
                }
                else -> {}
            }
        }
        // ASSIST is available only while LARIVAAR is selected
        return option != DisplayOption.ASSIST || isOptionSelected(DisplayOption.LARIVAAR, group)
    }

    override fun setOptionSelected(
        option: DisplayOption,
        group: DisplayOptionsGroup,
        isSelected: Boolean
    ) {
        // Availability is not checked before writing, so a hidden option's flag can still be
        // stored. It stays masked by isOptionSelected.
        when (option) {
            DisplayOption.ASSIST -> {
                settings.isLarivaarAssist = isSelected
            }
            DisplayOption.LARIVAAR -> {
                settings.isLarivaar = isSelected
                // Turning LARIVAAR off also clears isLarivaarAssist, so switching LARIVAAR back on
                // later does not restore an older ASSIST selection.
                if (!isSelected) {
                    settings.isLarivaar = isSelected
                    settings.isLarivaarAssist = isSelected
                }
            }
            DisplayOption.WRAP_GURBANI -> {
                settings.isWrapGurbani = isSelected
            }
            DisplayOption.BISRAAMS -> {
                settings.isBisraams = isSelected
            }
            DisplayOption.RAAG_AND_WRITER -> {
                settings.isReference = isSelected
            }
            // In groups other than TRANSLATIONS and TRANSLITERATION nothing changes, although the
            // save below still runs.
            DisplayOption.ENGLISH -> {
                when (group) {
                    DisplayOptionsGroup.TRANSLATIONS ->
                        settings.setTranslationEnabled(
                            context,
                            Translation.ENGLISH,
                            isSelected
                        )
                    DisplayOptionsGroup.TRANSLITERATION ->
                        settings.isTransliteration =
                            isSelected
                    else -> {}
                }
            }
            DisplayOption.PUNJABI -> {
                settings.setTranslationEnabled(context, Translation.PUNJABI, isSelected)
                // If PUNJABI is disabled, also disable PADH ARATH, MANMOHAN and FAREEDKOT teeka
                if (!isSelected) {
                    settings.setTranslationEnabled(context, Translation.PUNJABI_TA, isSelected)
                    settings.setTranslationEnabled(context, Translation.PUNJABI_MS, isSelected)
                    settings.setTranslationEnabled(context, Translation.PUNJABI_FT, isSelected)
                }
            }
            DisplayOption.PUNJABI_TA -> {
                settings.setTranslationEnabled(context, Translation.PUNJABI_TA, isSelected)
            }
            DisplayOption.PUNJABI_MS -> {
                settings.setTranslationEnabled(context, Translation.PUNJABI_MS, isSelected)
            }
            DisplayOption.PUNJABI_FT -> {
                settings.setTranslationEnabled(context, Translation.PUNJABI_FT, isSelected)
            }
            DisplayOption.SPANISH -> {
                settings.setTranslationEnabled(context, Translation.SPANISH, isSelected)
            }
        }
        // This runs after every branch, including the ones that change nothing, and it passes the
        // same settingsType that the getter reads.
        AppSettingsManager.getInstance().saveSettings(settings, settingsType)
    }
}
