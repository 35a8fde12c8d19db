/*
 * Immutable request pairing a PIN with shabad and verse ids and Gurmukhi text.
 */
package com.melnonix.sttm.cast.model

data class DesktopCastRequest(
    val type: String,
    val host : String,
    val pin : Int,
    val shabadId : Int,
    val verseId : Int,
    val gurmukhi : String
)
