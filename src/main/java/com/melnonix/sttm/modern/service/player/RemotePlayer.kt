/*
 * Playback controls and state that a bound player service exposes to clients, including the
 * current resource, which may be null.
 */
package com.melnonix.sttm.modern.service.player

import com.melnonix.sttm.resources.manager.Resource
import com.melnonix.sttm.resources.player.AudioPlayer

interface RemotePlayer {
    val state: AudioPlayer.State
    val resource: Resource?

    fun play(resource: Resource)
    fun play()
    fun pause()
    fun stop()
}
