/*
 * Immutable record whose shabadid is a String; no field has a default.
 */
package com.melnonix.sttm.cast.model

data class BaniResponse(
    val type: String,
    val host : String,
    val id : Int,
    val shabadid: String,
    val highlight : Int,
    val homeid: Int

)
