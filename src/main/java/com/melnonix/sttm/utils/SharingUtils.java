/*
 * Builds the plain text used when sharing verses. Each verse gives its Gurmukhi line, then any
 * enabled transliteration and translations, and one reference is added at the very end. The list
 * method fetches the settings for a language type and hands each verse to the private builder. The
 * single-verse overload always adds the reference when it is enabled.
 */
package com.melnonix.sttm.utils;

import android.content.Context;

import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.database.model.Verse;
import com.melnonix.sttm.modern.extensions.MapExtension;
import com.melnonix.sttm.modern.model.Translation;

import java.util.HashMap;
import java.util.List;

/**
 * Collection of utility methods for building share text
 */

public class SharingUtils {
    private static final char NEW_LINE = '\n';

    private SharingUtils() {

    }

    public static String getShareTextOf(Context context, List<SuperModel> superModelList, String languageType) {
        AppSettingsModel appSettingsModel = AppSettingsManager.getInstance().getSettings(languageType);
        StringBuilder shareTextBuilder = new StringBuilder();

        int listSize = superModelList.size();

        for (int i = 0; i < listSize; i++) {
            // Only the last verse gets the reference, so a shared passage ends with one reference
            // instead of one per verse.
            boolean isLast = (i == listSize - 1);
            if (i > 0) {
                // Verses are separated by one blank line, and an empty list yields empty text.
                shareTextBuilder.append(NEW_LINE).append(NEW_LINE);
            }
            shareTextBuilder.append(getShareTextOf(context, superModelList.get(i), appSettingsModel, isLast));
        }
        return shareTextBuilder.toString();
    }

    public static String getShareTextOf(Context context, SuperModel superModel, AppSettingsModel appSettingsModel) {
        return getShareTextOf(context, superModel, appSettingsModel, true);
    }

    /**
     * The reference is appended only when isLast is true
     */
    private static String getShareTextOf(Context context, SuperModel superModel, AppSettingsModel appSettingsModel, boolean isLast) {
        StringBuilder shareTextBuilder = new StringBuilder();
        Verse verse = superModel.getVerse();
        if (appSettingsModel.isLarivaar()) {
            // Larivaar removes every space, so ab cd becomes abcd.
            shareTextBuilder.append(verse.getGurmukhiUni().replace(" ", ""));
        } else {
            shareTextBuilder.append(verse.getGurmukhiUni());
        }
        if (appSettingsModel.isTransliteration() && verse.getTransliteration() != null
                && !verse.getTransliteration().isEmpty()) {
            shareTextBuilder.append(NEW_LINE).append(verse.getTransliteration());
        }
        HashMap<String, Boolean> translationHM = appSettingsModel.getTranslationHM();
        // Translations are appended in a fixed order: Punjabi, English, Spanish. Each is added
        // only when MapExtension.has reports its type in the map and the verse has non-empty text
        // for it.
        if (MapExtension.has(translationHM, Translation.PUNJABI.getType(context))
                && verse.getPunjabiUni() != null &&
                !verse.getPunjabiUni().isEmpty()) {
            shareTextBuilder.append(NEW_LINE).append(verse.getPunjabiUni());
        }

        if (MapExtension.has(translationHM, Translation.ENGLISH.getType(context))
                && verse.getEnglish() != null &&
                !verse.getEnglish().isEmpty()) {
            shareTextBuilder.append(NEW_LINE).append(verse.getEnglish());
        }

        if (MapExtension.has(translationHM, Translation.SPANISH.getType(context))
                && verse.getSpanish() != null &&
                !verse.getSpanish().isEmpty()) {
            shareTextBuilder.append(NEW_LINE).append(verse.getSpanish());
        }

        if (appSettingsModel.isReference() && isLast) {
            // A blank line separates the reference from the verse text.
            shareTextBuilder.append(NEW_LINE).append(NEW_LINE)
                    .append(StringUtils.generateReference(superModel));
        }
        return shareTextBuilder.toString();
    }
}
