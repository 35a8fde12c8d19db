/*
 * Immutable record holding only host, type and PIN, with no shabad or verse fields.
 */
package com.melnonix.sttm.cast.model

data class DesktopCastRequestControl(
    val host : String,
    val type: String,
    val pin : Int
)
