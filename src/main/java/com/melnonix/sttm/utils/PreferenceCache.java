/*
 * Static wrappers over one private SharedPreferences file named config_store. Reads return fixed
 * defaults for missing keys, and writes are applied asynchronously.
 */
package com.melnonix.sttm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Collection of utility methods for reading/writing values into preference cache
 */

public class PreferenceCache {
    private static final String PREFERENCE_NAME = "config_store";
    /**
     * getInt returns -1 for a missing key, so a stored -1 looks the same as an absent key.
     */
    private static final int DEFAULT_VALUE = -1;

    private PreferenceCache() {

    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after this sees the new value.
        getEditor(context).putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getSharedPreferences(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean value) {
        return getSharedPreferences(context).getBoolean(key, value);
    }

    public static void putString(Context context, String key, String value) {
        getEditor(context).putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // Missing keys come back as null.
        return getSharedPreferences(context).getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        getEditor(context).putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getSharedPreferences(context).getInt(key, DEFAULT_VALUE);
    }

    public static void remove(Context context, String key) {
        getEditor(context).remove(key).apply();
    }

    /**
     * Each call fetches the preferences by name. Android keeps one instance per name, so every
     * method shares the same store.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }
}
