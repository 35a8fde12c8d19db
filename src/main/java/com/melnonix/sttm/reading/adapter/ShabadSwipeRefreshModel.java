/*
 * Carries what changed when the shabad view refreshes: optional new display and text-theme
 * settings, a new text size, and flags asking for related resources or marked verses to be
 * reloaded. Fields are package-visible, so code in the same package can read them directly as well
 * as through the getters.
 */
package com.melnonix.sttm.reading.adapter;

import com.melnonix.sttm.utils.AppSettingsModel;

public class ShabadSwipeRefreshModel {

    /**
     * Both settings objects stay null unless a setter supplies them.
     */
    AppSettingsModel newDisplaySettingOptions;
    AppSettingsModel newTextThemeSettingOptions;

    /**
     * Starts at -1 until setTextSize is called, so a reader can tell whether a size was supplied
     * by comparing against it.
     */
    float textSize = -1;
    /**
     * Both refresh flags start false.
     */
    boolean isRefreshRelatedResources = false;
    boolean isRefreshMarkedVerses = false;

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public boolean isRefreshRelatedResources() {
        return isRefreshRelatedResources;
    }

    public void setRefreshRelatedResources(boolean refreshRelatedResources) {
        isRefreshRelatedResources = refreshRelatedResources;
    }

    public AppSettingsModel getNewDisplaySettingOptions() {
        return newDisplaySettingOptions;
    }

    public void setNewDisplaySettingOptions(AppSettingsModel newDisplaySettingOptions) {
        this.newDisplaySettingOptions = newDisplaySettingOptions;
    }

    public AppSettingsModel getNewTextThemeSettingOptions() {
        return newTextThemeSettingOptions;
    }

    public void setNewTextThemeSettingOptions(AppSettingsModel newTextThemeSettingOptions) {
        this.newTextThemeSettingOptions = newTextThemeSettingOptions;
    }

    public boolean isRefreshMarkedVerses() {
        return isRefreshMarkedVerses;
    }

    public void setRefreshMarkedVerses(boolean refreshMarkedVerses) {
        isRefreshMarkedVerses = refreshMarkedVerses;
    }
}
