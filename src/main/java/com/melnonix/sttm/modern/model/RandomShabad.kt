/*
 * Immutable value pairing an integer id with a Verse.
 */
package com.melnonix.sttm.modern.model

data class RandomShabad(
    val id: Int,
    val verse: Verse
)
