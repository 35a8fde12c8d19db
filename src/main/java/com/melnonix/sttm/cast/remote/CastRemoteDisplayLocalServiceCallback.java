/*
 * Turns remote display session callbacks from the Cast service into local broadcasts, with one
 * action string each for started, error and ended. Receivers register for these actions through
 * LocalBroadcastManager. The application context is kept only through a weak reference, and a
 * broadcast is skipped once that context has been collected.
 */
package com.melnonix.sttm.cast.remote;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

@SuppressWarnings("WeakerAccess")
public class CastRemoteDisplayLocalServiceCallback implements CastRemoteDisplayLocalService.Callbacks {

    public static final String ACTION_SESSION_STARTED = "ACTION_SESSION_STARTED";
    public static final String ACTION_SESSION_ERROR = "ACTION_SESSION_ERROR";
    public static final String ACTION_SESSION_ENDED = "ACTION_SESSION_ENDED";

    private final WeakReference<Context> weakContext;

    public CastRemoteDisplayLocalServiceCallback(Context context) {
        // Holding the application context rather than the caller's keeps this callback from tying
        // up an activity.
        weakContext = new WeakReference<>(context.getApplicationContext());
    }

    @Override
    public void onServiceCreated(CastRemoteDisplayLocalService service) {

    }

    @Override
    public void onRemoteDisplaySessionStarted(CastRemoteDisplayLocalService service) {
        sendAction(ACTION_SESSION_STARTED);
    }

    @Override
    public void onRemoteDisplaySessionError(Status status) {
        // The Status is not forwarded, so receivers learn only that an error occurred.
        sendAction(ACTION_SESSION_ERROR);
    }

    @Override
    public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService service) {
        sendAction(ACTION_SESSION_ENDED);
    }

    public void onRemoteDisplayMuteStateChanged(boolean b) {

    }

    private void sendAction(String action) {
        Context context = weakContext.get();
        if (context == null) return;

        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
