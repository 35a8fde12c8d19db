/*
 * Keeps the app's settings models in a per-type in-memory cache backed by CredentialsManager
 * storage, and keeps them in step with a per-user remote settings record. setAppContext must be
 * called first: it stores the context every other method uses and registers a listener with
 * SettingsManager for the current user. Local saves write storage and the cache, then broadcast a
 * SETTINGS_CHANGED intent carrying the type. Remote changes arrive through onSettingsChanged,
 * which merges them into each local type and saves them the same way.
 */
package com.melnonix.sttm.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.modern.extensions.ContextExtension;
import com.melnonix.sttm.modern.extensions.SettingsExtension;
import com.melnonix.sttm.modern.manager.settings.Settings;
import com.melnonix.sttm.modern.manager.settings.SettingsManager;
import com.melnonix.sttm.utils.settings.SettingsType;

import java.util.HashMap;
import java.util.Map;

public class AppSettingsManager implements SettingsManager.Callback {
    /**
     * Created eagerly, so one instance is shared for the whole process.
     */
    private static AppSettingsManager ourInstance = new AppSettingsManager();
    private final Map<String, AppSettingsModel> settings = new HashMap<>();
    private Pair<String, ValueEventListener> listenerPair;
    private Context mContext;

    public static AppSettingsManager getInstance() {
        return ourInstance;
    }

    public void setAppContext(Context context) {
        mContext = context;
        startSettingsUpdates(context);
    }

    /**
     * Clears the cache and the stored model for each known type and broadcasts each change, so
     * later getSettings calls reload from storage.
     */
    public void reset() {
        settings.clear();
        CredentialsManager credentialsManager = CredentialsManager.get(mContext);

        for (String type : SettingsType.values) {
            credentialsManager.saveSettings(null, type);
            mContext.sendBroadcast(new Intent("SETTINGS_CHANGED").putExtra("SETTINGS_TYPE", type));
        }
    }

    public void startSettingsUpdates(Context context) {
        // Unregisters any earlier listener first so at most one registration exists, even when the
        // user changes.
        stopSettingsUpdates();
        String uid = ContextExtension.getUserUid(context);
        listenerPair = Pair.create(uid, SettingsManager.INSTANCE.registerListenerForUserWithId(uid, this));
    }

    public void stopSettingsUpdates() {
        if (listenerPair != null) {
            SettingsManager.INSTANCE.unregisterListenerForUserWithId(listenerPair.first, listenerPair.second);
            listenerPair = null;
        }
    }

    public AppSettingsModel getSettings(String type) {
        AppSettingsModel appSettingsModel = settings.get(type);
        // A null result from storage is cached too, but since get then returns null again, the
        // load is retried on every call until a model exists.
        if (appSettingsModel == null) {
            appSettingsModel = CredentialsManager.get(mContext).getSetting(type);
            settings.put(type, appSettingsModel);
        }
        return appSettingsModel;
    }

    public void saveSettings(AppSettingsModel appSettingsModel, String type) {
        saveSettings(appSettingsModel, type, false);
    }

    public void saveSettings(AppSettingsModel appSettingsModel, String type, boolean saveToFirebase) {
        appSettingsModel.setType(type);
        CredentialsManager.get(mContext).saveSettings(appSettingsModel, type);
        settings.put(type, appSettingsModel);
        // When uploading, no local broadcast is sent from here.
        if (saveToFirebase) {
            uploadSettings();
        }
        else {
            mContext.sendBroadcast(new Intent("SETTINGS_CHANGED").putExtra("SETTINGS_TYPE", type));
        }
    }

    public void uploadSettings() {
        String uid = ContextExtension.getUserUid(mContext);
        // Only the VIEW_SETTINGS model is converted and uploaded; other types stay local.
        Settings settings = SettingsExtension.getSettings(getSettings("VIEW_SETTINGS"));
        SettingsManager.INSTANCE.saveSettings(uid, settings);
    }

    @Override
    public void onSettingsChanged(Settings settings) {
        // With no remote settings, the local view settings are uploaded instead.
        if (settings == null) {
            uploadSettings();
        }
        else {
            for (String type : SettingsType.values) {
                AppSettingsModel appSettingsModel = getSettings(type);
                SettingsExtension.apply(appSettingsModel, settings);
                // Saved with false so the merged remote values are not uploaded back again.
                saveSettings(appSettingsModel, type, false);
            }
        }
    }
}
