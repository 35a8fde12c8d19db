/*
 * Wraps an AudioPlayer in a service and keeps a foreground notification in step with the player's
 * state. Commands come either through the binder returned from onBind or as start intents fired by
 * the notification buttons, which carry a NotificationButton extra. Each command calls the
 * AudioPlayer and then updateState. Player callbacks send a local STATE_CHANGED broadcast and also
 * call updateState. The service enters the foreground on the first PLAYING or PAUSED state and
 * refreshes the notification after that; on STOPPED it leaves the foreground and stops itself if
 * no client is bound.
 */
package com.melnonix.sttm.modern.service.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.extensions.weak
import com.melnonix.sttm.resources.manager.Resource
import com.melnonix.sttm.resources.player.AudioPlayer
import com.melnonix.sttm.resources.player.AudioPlayer.State
import com.melnonix.sttm.splash.SplashActivity
import java.io.Serializable
import java.lang.ref.WeakReference

class RemotePlayerService : Service(), RemotePlayer, AudioPlayer.PlayerListener {

    companion object {
        private const val NOTIFICATION_CHANEL_ID = "PlayerChanel"
        /**
         * A single id is shared by startForeground and notify, so each update replaces the same
         * notification instead of adding another.
         */
        private const val NOTIFICATION_ID = 1
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Action {
        companion object {
            /**
             * CONTROL_PLAYBACK marks start intents from the notification buttons; STATE_CHANGED is
             * the local broadcast sent from the player callbacks.
             */
            const val CONTROL_PLAYBACK = "com.melnonix.sttm.CONTROL_PLAYBACK"
            const val STATE_CHANGED = "com.melnonix.sttm.STATE_CHANGED"
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Extra {
        companion object {
            const val BUTTON = "com.melnonix.sttm.BUTTON"
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class RequestCode {
        companion object {
            /**
             * Distinct request codes keep the app-launch, play/pause and stop PendingIntents
             * apart, since their intents differ only in extras.
             */
            const val START_APP = 0
            const val PLAYING_ACTION = 1
            const val STOP_ACTION = 2
        }
    }

    /**
     * Serializable so a value can travel as an intent extra and be read back with
     * getSerializableExtra in onStartCommand.
     */
    enum class NotificationButton: Serializable {
        PLAY,
        PAUSE,
        STOP
    }

    /**
     * Assigned in onCreate, with this service as both context and listener; every other member
     * reads it.
     */
    private lateinit var player: AudioPlayer
    /**
     * Set by onBind and onRebind and cleared by onUnbind; updateState reads it to decide whether a
     * STOPPED player may end the service.
     */
    private var isBounded: Boolean = false
    /**
     * Records that startForeground has run, so later updates go through notify instead of starting
     * the foreground again.
     */
    private var isForeground: Boolean = false

    private val broadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(applicationContext)
    }

    /**
     * Created once and reused; the stop button is wired here, while updateState rewires play_pause
     * on every PLAYING or PAUSED update.
     */
    private val notificationView: RemoteViews by lazy {
        val intent = Intent(this, RemotePlayerService::class.java)
                .setAction(Action.CONTROL_PLAYBACK)
                .putExtra(Extra.BUTTON, NotificationButton.STOP)
        val pendingIntent = PendingIntent.getService(this,
                RequestCode.STOP_ACTION,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        RemoteViews(packageName, R.layout.playback_notification).apply {
            setOnClickPendingIntent(R.id.stop, pendingIntent)
        }
    }

    /**
     * Built once and reused; updateState only swaps the small icon before each build, and tapping
     * the notification opens SplashActivity.
     */
    private val notificationBuilder: NotificationCompat.Builder by lazy {
        val notificationIntent = Intent(this, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this,
                RequestCode.START_APP,
                notificationIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        val channelId = createNotificationChannel(notificationManager, "Player")
        NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.vec_player_state_pause)
            .setCustomContentView(notificationView)
            .setAutoCancel(false)
            .setOngoing(true)
            .setPriority(Notification.PRIORITY_MIN)
            .setContentIntent(pendingIntent)
    }

    private val notificationManager: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun createNotificationChannel(notificationManager: NotificationManager, channelName: String): String {
        // Notification channels do not exist before Android O, so no channel is created there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return ""

        val channelId = NOTIFICATION_CHANEL_ID
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE).apply {
            lightColor = Color.BLUE
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        notificationManager.createNotificationChannel(channel)
        return channelId
    }

    override fun onCreate() {
        super.onCreate()
        player = AudioPlayer(this, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == Action.CONTROL_PLAYBACK) {
            // Lets the notification buttons reach the same play, pause and stop paths the binder
            // uses, so the notification is refreshed either way.
            when (intent.getSerializableExtra(Extra.BUTTON) as NotificationButton) {
                NotificationButton.PLAY -> play()
                NotificationButton.PAUSE -> pause()
                NotificationButton.STOP -> stop()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder {
        isBounded = true
        return RemotePlayerBinder(this@RemotePlayerService)
    }

    override fun onRebind(intent: Intent?) {
        isBounded = true
    }

    override fun onUnbind(intent: Intent?): Boolean {
        isBounded = false
        // Re-checks the state now that no client is bound, so an already stopped player lets the
        // service stop itself.
        updateState()
        // Returning true asks the system to call onRebind instead of onBind when clients bind
        // again.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    private fun updateState() {
        when (player.state) {
            State.PLAYING, State.PAUSED -> {
                // The icon shows the action a tap will take: pause while playing, play while
                // paused.
                val icon = if (player.isPlaying) R.drawable.vec_player_state_pause else R.drawable.vec_player_state_play
                val intent = Intent(this, RemotePlayerService::class.java)
                        .setAction(Action.CONTROL_PLAYBACK)
                        .putExtra(Extra.BUTTON, if (player.isPlaying) NotificationButton.PAUSE else NotificationButton.PLAY)
                // PendingIntent matching ignores extras, so a distinct request code keeps this
                // intent from replacing the stop intent. FLAG_UPDATE_CURRENT swaps the
                // PLAY/PAUSE extra in place.
                val pendingIntent = PendingIntent.getService(this,
                        RequestCode.PLAYING_ACTION, intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
                notificationView.setImageViewResource(R.id.play_pause, icon)
                notificationView.setOnClickPendingIntent(R.id.play_pause, pendingIntent)
                val notification = notificationBuilder
                    .setSmallIcon(icon).build()
                if (isForeground) {
                    notificationManager.notify(NOTIFICATION_ID, notification)
                } else {
                    isForeground = true
                    // Starting the service as well as binding it keeps it alive after clients
                    // unbind; startForeground must then follow, which the next line does.
                    ContextCompat.startForegroundService(this, Intent(this, RemotePlayerService::class.java))
                    startForeground(NOTIFICATION_ID, notification)
                }
            }
            State.STOPPED -> {
                if (isForeground) {
                    // Passing true also removes the playback notification.
                    stopForeground(true)
                    isForeground = false
                }
                // While a client is bound the service stays; onUnbind later calls updateState
                // again, which reaches this line with isBounded false.
                if(!isBounded) stopSelf()
            }
            else -> {
            }
        }
    }

    /**
     * Both properties read straight from the player, so callers see its live state.
     */
    override val state: State get() = player.state

    override val resource: Resource? get() = player.resource

    override fun play(resource: Resource) {
        player.play(resource)
        updateState()
    }

    override fun play() {
        player.play()
        updateState()
    }

    override fun pause() {
        player.pause()
        updateState()
    }

    override fun stop() {
        player.stop()
        updateState()
    }

    /**
     * Both player callbacks do the same two steps: tell local receivers that something changed,
     * then update the notification or stop the service.
     */
    override fun onPlayerStateChanged() {
        broadcastManager.sendBroadcast(getIntent(Action.STATE_CHANGED))
        updateState()
    }

    override fun onPlayerEnded(resource: Resource?) {
        broadcastManager.sendBroadcast(getIntent(Action.STATE_CHANGED))
        updateState()
    }

    //! Helper methods

    fun getIntent(action: String): Intent {
        // The intent carries only the action, so receivers learn that the state changed but not
        // what it became.
        return Intent(action)
    }

    //! Player binder

    private class RemotePlayerBinder(service: RemotePlayerService) : Binder(), RemotePlayer {

        /**
         * Held weakly so a client that keeps the binder does not also keep a destroyed service in
         * memory.
         */
        private val weakService: WeakReference<RemotePlayerService> = service.weak()

        private fun getService(): RemotePlayerService? {
            return weakService.get()
        }

        override val state: State
            get() {
                val service = getService()
                // Once the service is gone, the binder reports STOPPED, returns a null resource
                // and ignores commands.
                return service?.state
                        ?: State.STOPPED
            }

        override val resource: Resource?
            get() {
                val service = getService()
                return service?.resource
            }

        override fun play(resource: Resource) {
            val service = getService()
            service?.play(resource)
        }

        override fun play() {
            val service = getService()
            service?.play()
        }

        override fun pause() {
            val service = getService()
            service?.pause()
        }

        override fun stop() {
            val service = getService()
            service?.stop()
        }
    }
}
