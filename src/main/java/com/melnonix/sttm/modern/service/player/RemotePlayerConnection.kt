/*
 * Binds to the player service and relays its connection and state-change events to a callback.
 * connect binds the service and registers a local receiver for state broadcasts, and disconnect
 * undoes both, so it must follow a connect. player is set only once the binder proves to be a
 * RemotePlayer, and it is cleared when the connection is lost.
 */
package com.melnonix.sttm.modern.service.player

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.melnonix.sttm.modern.extensions.weak

class RemotePlayerConnection
    constructor(callback: Callback): ServiceConnection {

    interface Callback {
        fun onPlayerConnected(player: RemotePlayer) { }
        fun onPlayerStateChanged(player: RemotePlayer) { }
        fun onPlayerDisconnected() { }
    }

    var player: RemotePlayer? = null

    // The callback is held weakly, so once it is collected every event is silently dropped.
    private val weakCallback = callback.weak()
    private val callback: Callback?
        get() = weakCallback.get()

    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action?: return
            // State broadcasts that arrive before the player is connected are ignored.
            val player = this@RemotePlayerConnection.player?: return

            when (action) {
                "com.melnonix.sttm.STATE_CHANGED" -> {
                    callback?.onPlayerStateChanged(player)
                }
            }
        }
    }

    fun connect(context: Context) {
        val intent = Intent(context, RemotePlayerService::class.java)
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("com.melnonix.sttm.STATE_CHANGED"))
    }

    fun disconnect(context: Context) {
        // Unbinding does not trigger onServiceDisconnected, so player keeps its last value after
        // disconnect.
        context.unbindService(this)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        player = null
        callback?.onPlayerDisconnected()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A binder that is not a RemotePlayer leaves player unchanged and sends no connect
        // callback.
        val player = service as? RemotePlayer

        player?.let {
            this.player = player
            callback?.onPlayerConnected(it)
        }
    }
}
