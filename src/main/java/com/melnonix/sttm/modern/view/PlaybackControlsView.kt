/*
 * Rounded panel of play/pause, stop and auto-play image buttons that reports presses to a listener
 * as Control values. The panel registers itself as click listener on all three, and onClick maps
 * the tapped view to a Control through controlOf before forwarding it. Playing and auto-play state
 * live in the image views themselves as selection, visibility and enabled state, so the properties
 * read and write those views instead of separate fields.
 */
package com.melnonix.sttm.modern.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.extensions.isVisible
import com.melnonix.sttm.modern.extensions.setVisible
import com.melnonix.sttm.modern.extensions.weak
import java.lang.ref.WeakReference

class PlaybackControlsView : ConstraintLayout, View.OnClickListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The other two constructors delegate here, so the image view fields are assigned before any
     * property touches them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.playback_controls, this)
        background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_5dp)

        playPauseImageView = findViewById(R.id.play_pause_image_view)
        stopImageView = findViewById(R.id.stop_image_view)
        autoPlayImageView = findViewById(R.id.auto_play_image_view)

        playPauseImageView.setOnClickListener(this)
        stopImageView.setOnClickListener(this)
        autoPlayImageView.setOnClickListener(this)
    }

    private val playPauseImageView: ImageView

    private val stopImageView: ImageView

    private val autoPlayImageView: ImageView

    /**
     * Stored inverted in the play/pause view's selected state: playing means not selected.
     */
    var isPlaying: Boolean
        get() = !playPauseImageView.isSelected
        set(value) {
            playPauseImageView.isSelected = !value
        }

    /**
     * Enabled auto-play is represented by the auto-play view being visible.
     */
    var isAutoPlayEnabled: Boolean
        get() = autoPlayImageView.isVisible()
        set(value) {
            autoPlayImageView.setVisible(value)
        }

    var isAutoPlayAvailable: Boolean
        get() = autoPlayImageView.isEnabled
        set(value) {
            autoPlayImageView.isEnabled = value
            // Unavailable auto-play is dimmed to 70% opacity as well as disabled.
            autoPlayImageView.alpha = if (value) 1.0F else 0.7F
        }

    /**
     * Held through a WeakReference, so this view does not keep the listener alive; the owner must
     * hold it strongly elsewhere.
     */
    private var _listener: WeakReference<Listener>? = null

    var listener: Listener?
        get() = _listener?.get()
        set(listener) {
            _listener = if (listener == null) null else listener.weak()
        }

    override fun onClick(view: View) {
        // Views with no matching id are ignored, and presses are dropped when the listener is null
        // or has been collected.
        val control = Control.controlOf(view) ?: return
        listener?.onPlaybackControlPressed(control)
    }

    interface Listener {
        fun onPlaybackControlPressed(control: Control)
    }

    enum class Control {
        PLAY, PAUSE, STOP, AUTO_PLAY;

        companion object {
            fun controlOf(view: View): Control? =
                when (view.id) {
                    // Selected means not playing, so a tap while playing reports PAUSE and a tap
                    // while stopped reports PLAY.
                    R.id.play_pause_image_view -> if (view.isSelected) PLAY else PAUSE
                    R.id.stop_image_view -> STOP
                    R.id.auto_play_image_view -> AUTO_PLAY
                    else -> null
                }
        }
    }
}
