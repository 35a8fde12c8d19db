/*
 * Implemented by types that report which SettingsType group they belong to.
 */
package com.melnonix.sttm.utils.settings;

public interface Settable {
    @SettingsType
    String getSettingsType();
}
