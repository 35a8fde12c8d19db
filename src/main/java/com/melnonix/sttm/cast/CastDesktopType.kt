/*
 * Names the kinds of desktop cast content, each with its lowercase string value.
 */
package com.melnonix.sttm.cast

enum class CastDesktopType(val value : String) {
    SHABAD("shabad"),
    CEREMONY("ceremony"),
    BANI("bani"),
}
