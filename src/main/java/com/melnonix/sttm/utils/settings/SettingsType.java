/*
 * String keys for the six settings groups. StringDef with source retention lets lint restrict
 * @SettingsType parameters to these values.
 */
package com.melnonix.sttm.utils.settings;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({SettingsType.SEARCH, SettingsType.VIEW, SettingsType.READ, SettingsType.SEHAJ_PAAT,
    SettingsType.CAST, SettingsType.DISABLED})
@Retention(RetentionPolicy.SOURCE)
public @interface SettingsType {
    String SEARCH = "SEARCH_SETTINGS";
    String VIEW = "VIEW_SETTINGS";
    String READ = "READ_SETTINGS";
    String SEHAJ_PAAT = "SEHAJ_PAAT_SETTINGS";
    String CAST = "CAST_SETTINGS";
    String DISABLED = "DISABLED_SETTINGS";

    // All six keys in declaration order, for code that walks every settings group.
    String[] values = new String[] { SEARCH, VIEW, READ, SEHAJ_PAAT, CAST, DISABLED };
}
