/*
 * Helpers for the settings-changed broadcast: a shared filter for receivers, a check that an
 * intent concerns one settings type, and a lookup of the display title for each type.
 */
package com.melnonix.sttm.utils.settings;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.StringRes;

import com.melnonix.sttm.R;

public final class SettingsUtils {
    /**
     * Matches only the SETTINGS_CHANGED action; which settings changed travels in the
     * KEY_SETTINGS_TYPE extra.
     */
    public static final IntentFilter INTENT_FILTER
        = new IntentFilter(SettingsAction.SETTINGS_CHANGED);

    private SettingsUtils() {
    }

    /**
     * Returns true only when the action is SETTINGS_CHANGED and the extra names settingsType, both
     * compared ignoring case. A missing action or missing extra gives false.
     */
    public static boolean isForSettings(Intent intent, @SettingsType String settingsType) {
        boolean isForSettings = false;
        String action = intent.getAction();
        if ((action != null)
            && (action.equalsIgnoreCase(SettingsAction.SETTINGS_CHANGED))) {
            String settingsTypeText = intent.getStringExtra(SettingsAction.KEY_SETTINGS_TYPE);
            isForSettings = (settingsTypeText != null)
                && (settingsTypeText.equalsIgnoreCase(settingsType));
        }
        return isForSettings;
    }

    /**
     * READ and SEHAJ_PAAT share one title, and DISABLED yields null through the -1 marker. Any
     * other string throws IllegalArgumentException, and a null type throws NullPointerException
     * from the string switch.
     */
    public static String getTitle(@SettingsType String settingsType, Context context) {
        @StringRes int titleResourceId;
        switch (settingsType) {
            case SettingsType.SEARCH:
                titleResourceId = R.string.settings_type_search;
                break;

            case SettingsType.VIEW:
                titleResourceId = R.string.settings_type_view;
                break;

            case SettingsType.READ:
            case SettingsType.SEHAJ_PAAT:
                titleResourceId = R.string.settings_type_read;
                break;

            case SettingsType.CAST:
                titleResourceId = R.string.settings_type_cast;
                break;

            case SettingsType.DISABLED:
                titleResourceId = -1;
                break;

            default:
                throw  new IllegalArgumentException();
        }
        String title = null;
        if (titleResourceId != -1) {
            title = context.getString(titleResourceId);
        }
        return title;
    }
}
