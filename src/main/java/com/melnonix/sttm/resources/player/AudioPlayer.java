/*
 * Plays one Resource at a time from its HTTP URL through an ExoPlayer instance, and remembers that
 * resource so it can report a three-way State. The State comes from three things: ExoPlayer's
 * play-when-ready flag, its playback state and whether a resource is held. ExoPlayer events are
 * passed on to a listener that is held only weakly. The end of a held resource is reported as
 * onPlayerEnded, and every other change as onPlayerStateChanged. A playback error calls stop,
 * which clears the resource. release should be the last call, since it releases the underlying
 * player.
 */
package com.melnonix.sttm.resources.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.melnonix.sttm.resources.manager.Resource;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class AudioPlayer implements Player.EventListener {
    public enum State implements Serializable {
        PLAYING,
        PAUSED,
        STOPPED
    }

    private static final String USER_AGENT = "STTM";

    private final SimpleExoPlayer player;
    private final DataSource.Factory dataSourceFactory;
    /**
     * Weak so this player does not keep the listener alive; once the listener is collected, events
     * are silently dropped.
     */
    private final WeakReference<PlayerListener> weakListener;
    /**
     * Resource being played or paused; null means stopped. Set by play(Resource) and cleared only
     * by stop().
     */
    private Resource resource;

    public AudioPlayer(Context context, PlayerListener listener) {
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(this);
        // HTTP sources use this user agent, 8000 ms connect and read timeouts, and allow
        // cross-protocol redirects.
        dataSourceFactory = new DefaultHttpDataSourceFactory(
                USER_AGENT,
                8000,
                8000,
                true
        );
        weakListener = new WeakReference<>(listener);
    }

    public boolean isPlaying() {
        // Buffering with play-when-ready set counts as playing; a finished track with the flag
        // still set does not.
        return player.getPlayWhenReady() &&
                player.getPlaybackState() != Player.STATE_ENDED;
    }

    private boolean isPaused() {
        // Paused means a resource is held but play-when-ready is off.
        return resource != null && !player.getPlayWhenReady();
    }

    public boolean isStopped() {
        return !isPlaying() && resource == null;
    }

    public boolean isPlayingResource(Resource resource) {
        // Compares by reference, not equals, so an equal but distinct Resource object does not
        // match.
        return isPlaying() && this.resource == resource;
    }

    public void play(Resource resource) {
        // The resource is recorded before the URL check. A null URL leaves it current, halts any
        // earlier audio and prepares no source.
        this.resource = resource;
        String url = resource.getUrl();
        if (url != null) {
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
            player.prepare(mediaSource);
            play();
        } else {
            pause();
            player.stop();
        }
    }

    public void play() {
        player.setPlayWhenReady(true);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void stop() {
        resource = null;
        pause();
        player.stop();
    }

    public void release() {
        stop();
        player.release();
    }

    /**
     * Playing is checked first. Example: the track has ended with play-when-ready still true, so
     * isPlaying is false, and isPaused is also false because the flag is true, giving STOPPED even
     * though the resource is kept.
     */
    public AudioPlayer.State getState() {
        if (isPlaying()) {
            return AudioPlayer.State.PLAYING;
        } else if (isPaused()) {
            return AudioPlayer.State.PAUSED;
        } else {
            return AudioPlayer.State.STOPPED;
        }
    }

    public Resource getResource() {
        return resource;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Read into locals before the listener runs, so the reported resource is the one held when
        // the event arrived.
        Resource resource = this.resource;
        PlayerListener listener = weakListener.get();
        if (listener != null) {
            // An ENDED state with no resource, such as after stop(), is reported as a plain state
            // change.
            if (playbackState == Player.STATE_ENDED && resource != null) {
                listener.onPlayerEnded(resource);
            } else {
                listener.onPlayerStateChanged();
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        onStopPlaying();
    }

    private void onStopPlaying() {
        stop();
    }

    /**
     * Both callbacks arrive from ExoPlayer events through onPlayerStateChanged.
     */
    public interface PlayerListener {
        void onPlayerStateChanged();
        void onPlayerEnded(Resource resource);
    }
}
