/*
 * Holds the broadcast action and extra key used for settings-change intents.
 */
package com.melnonix.sttm.utils.settings;

public @interface SettingsAction {
    String SETTINGS_CHANGED = "SETTINGS_CHANGED";
    String KEY_SETTINGS_TYPE = "SETTINGS_TYPE";
}
