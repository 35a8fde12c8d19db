/*
 * Lint-checked int constants for the reading index. PagesQuery treats both granths as
 * page-numbered.
 */
package com.melnonix.sttm.modern.reading.model

import androidx.annotation.IntDef

@IntDef(
    ReadingIndex.DASAM_GRANTH, ReadingIndex.GURUR_GRANTH_SAHIB, ReadingIndex.OTHER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReadingIndex {

    companion object {
        const val OTHER = -1

        const val GURUR_GRANTH_SAHIB = 1

        const val DASAM_GRANTH = 3
    }
}
