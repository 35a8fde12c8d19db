/*
 * Groups the integer codes 0 to 5 for text theme color slots. With SOURCE retention, the
 * annotation is dropped after compilation.
 */
package com.melnonix.sttm.modern.manager.settings

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class TextThemeColor {
    companion object {
        const val HIGHLIGHT = 0
        const val PUNJABI_TA = 1
        const val PUNJABI_MS = 2
        const val PUNJABI_FT = 3
        const val GURBANI_BISRAM = 4
        const val GURBANI_BISRAM_SOFT = 5
    }
}
