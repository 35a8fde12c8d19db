/*
 * Same six fields as BaniResponse, but the shabadid type is the generic T.
 */
package com.melnonix.sttm.cast.model

data class CastDesktopResponse <T>(
    val type: String,
    val host : String,
    val id : Int,
    val shabadid: T,
    val highlight : Int,
    val homeid: Int
)
