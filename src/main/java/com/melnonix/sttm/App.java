package com.melnonix.sttm;

import android.app.Application;

import com.melnonix.sttm.utils.AppSettingsManager;

/**
 * The application named in the manifest: hands the settings manager its context before the first screen reads it.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettingsManager.getInstance().setAppContext(this);
    }
}
