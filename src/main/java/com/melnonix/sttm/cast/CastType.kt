/*
 * Names the two cast targets, Chromecast and a desktop connection.
 */
package com.melnonix.sttm.cast

enum class CastType {
    CHROMECAST,
    DESKTOP
}
