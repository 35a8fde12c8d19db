/*
 * Restricts annotated String values to the constants D or G.
 */
package com.melnonix.sttm.modern.model

import androidx.annotation.StringDef

@StringDef(Source.D, Source.G)
annotation class Source {
    companion object {
        const val D = "D"
        const val G = "G"
    }
}
