/*
 * Immutable value pairing an integer id with one Gurmukhi string.
 */
package com.melnonix.sttm.modern.model

data class VerseGurmukhiText(
    val id: Int,
    val gutmukhi: String
)
