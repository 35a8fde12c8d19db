/*
 * Cast presentation that reports the back key as a local broadcast instead of handling it
 * directly.
 */
package com.melnonix.sttm.cast.remote;

import android.content.Context;
import android.content.Intent;
import android.view.Display;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.CastPresentation;

import java.lang.ref.WeakReference;

public class RemoteDisplayPresentation extends CastPresentation {

    public static final String ACTION_BACK_PRESSED = "ACTION_BACK_PRESSED";
    private final WeakReference<Context> weakContext;

    public RemoteDisplayPresentation(Context context, Display display) {
        super(context, display);
        // Keep only a weak reference to the application context
        weakContext = new WeakReference<>(context.getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        Context context = weakContext.get();
        Intent intent = new Intent(ACTION_BACK_PRESSED);
        // Default back handling runs only when the context is gone or no local receiver took the
        // action, since sendBroadcast returns false when nobody received it.
        if (context == null || !LocalBroadcastManager.getInstance(context).sendBroadcast(intent)) {
            super.onBackPressed();
        }
    }
}
