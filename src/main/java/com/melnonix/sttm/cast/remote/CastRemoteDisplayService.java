/*
 * Hosts the Cast remote display and keeps the current verse item, image and mode even while no
 * presentation exists. The Cast service calls onCreatePresentation and onDismissPresentation. The
 * setters store state and forward it only to a live presentation. A settings receiver is
 * registered while a presentation shows and unregistered on dismissal, and the last image is held
 * statically so a new instance starts with it.
 */
package com.melnonix.sttm.cast.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.melnonix.sttm.database.model.SuperModel;

public class CastRemoteDisplayService extends CastRemoteDisplayLocalService {

    public static final IntentFilter INTENT_FILTER_SETTINGS = new IntentFilter("SETTINGS_CHANGED");
    /**
     * Shared across service instances: each setImage updates it, and each new instance copies it
     * into image.
     */
    private static Uri LAST_IMAGE;

    private CastRemoteDisplayPresentation presentation;
    private SuperModel item;
    private Uri image = LAST_IMAGE;
    private CastMode mode = CastMode.SHABAD;

    @Override
    public void onCreatePresentation(Display display) {
        createPresentation(display);
    }

    @Override
    public void onDismissPresentation() {
        dismissPresentation();
    }

    /**
     * The item is stored even without a presentation so createPresentation can show it later. When
     * a presentation is live, the mode and image are reapplied together with the item.
     */
    public void sendItem(SuperModel item) {
        this.item = item;
        if (presentation != null) {
            presentation.setMode(mode);
            presentation.showItem(item);
            presentation.showImage(image);
        }
    }

    public CastMode getMode() {
        return mode;
    }

    public void setMode(CastMode mode) {
        this.mode = mode;
        if (presentation == null) return;
        presentation.setMode(mode);
    }

    public Uri getImage() {
        return image;
    }

    public void hide() {
        if (presentation == null) return;
        presentation.hide();
    }

    public void show() {
        if (presentation == null) return;
        presentation.show();
    }

    public void setImage(Uri image) {
        this.image = image;
        CastRemoteDisplayService.LAST_IMAGE = image;
        if (presentation == null) return;
        presentation.showImage(image);
    }

    public Display getRemoteDisplay() {
        return getDisplay();
    }

    private void createPresentation(Display display) {
        // Dismissing first keeps at most one presentation and one receiver registration at a time.
        dismissPresentation();
        presentation = new CastRemoteDisplayPresentation(this, display);
        try {
            presentation.show();
            if (item != null) {
                presentation.showItem(item);
            }
            subscribeToBroadcasts();
        } catch (WindowManager.InvalidDisplayException ex) {
            // If the display rejects the window, the partly built presentation is dropped before
            // the receiver was registered. As a result, dismissPresentation will not try to
            // unregister it.
            presentation.dismiss();
            presentation = null;
        }
    }

    private void dismissPresentation() {
        if (presentation != null) {
            presentation.dismiss();
            presentation = null;
            unSubscribeFromBroadcasts();
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case "SETTINGS_CHANGED":
                    String type = intent.getStringExtra("SETTINGS_TYPE");
                    // The type comparison ignores case. Other settings types, or changes that
                    // arrive while no presentation exists, are ignored.
                    if ("CAST_SETTINGS".equalsIgnoreCase(type) && presentation != null) {
                        presentation.updateAppSettings();
                    }
                    break;
            }
        }
    };

    private void subscribeToBroadcasts() {
        registerReceiver(receiver, INTENT_FILTER_SETTINGS);
    }

    private void unSubscribeFromBroadcasts() {
        unregisterReceiver(receiver);
    }
}
