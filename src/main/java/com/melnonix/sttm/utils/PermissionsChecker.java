package com.melnonix.sttm.utils;

import android.app.Activity;

/**
 * Tied to the activity that makes it; the screens create one in onCreate.
 */
public class PermissionsChecker {

    private final Activity activity;

    public PermissionsChecker(Activity activity) {
        this.activity = activity;
    }
}
