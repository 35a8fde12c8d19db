/*
 * Read-only contract exposing a verse id and four text renderings.
 */
package com.melnonix.sttm.modern.model

interface Verse {
    val id: Int
    val gurmukhi: String
    val transliteration: String
    val punjabi: String
    val english: String
}
