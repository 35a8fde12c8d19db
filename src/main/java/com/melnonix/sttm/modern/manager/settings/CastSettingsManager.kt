/*
 * Stores the cast mode and device id in a private preferences file. Writes use apply, so reads see
 * them at once while saving to disk runs in the background.
 */
package com.melnonix.sttm.modern.manager.settings

import android.content.Context
import android.content.SharedPreferences

class CastSettingsManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun setMode(mode: Int) {
        preferences.edit().putInt(KEY_MODE, mode).apply()
    }

    fun getMode(): Int {
        // -1 means no mode has been saved.
        return preferences.getInt(KEY_MODE, -1)
    }

    fun setDeviceId(deviceId: String?) {
        // Passing null removes the stored id.
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }

    fun getDeviceId(): String? {
        return preferences.getString(KEY_DEVICE_ID, null)
    }

    private companion object {
        @Deprecated("")
        const val NAME: String = "cast_settings"
        @Deprecated("")
        const val KEY_MODE: String = "CSM.KEY_0"
        @Deprecated("")
        const val KEY_DEVICE_ID: String = "CSM.KEY_1"
    }
}
