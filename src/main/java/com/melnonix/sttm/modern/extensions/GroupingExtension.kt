/*
 * Chooses the reading grouping: wrapping always gives SECTION, the GURUR_GRANTH_SAHIB index with
 * no translations or transliteration gives PAGE, and anything else gives ITEM.
 */
@file:JvmName("GroupingExtension")

package com.melnonix.sttm.modern.extensions

import com.melnonix.sttm.modern.model.Grouping
import com.melnonix.sttm.modern.reading.model.ReadingIndex
import com.melnonix.sttm.utils.AppSettingsModel

fun AppSettingsModel.getGrouping(@ReadingIndex index: Int): Grouping {
    return when {
        isWrapGurbani -> Grouping.SECTION
        index == ReadingIndex.GURUR_GRANTH_SAHIB && !hasTranslations() && !isTransliteration -> Grouping.PAGE
        else -> Grouping.ITEM
    }
}
