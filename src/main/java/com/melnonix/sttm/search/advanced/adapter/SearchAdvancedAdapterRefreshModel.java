/*
 * Carries a single refresh request to the bound search result rows. A textSize of -1 and null
 * option models mean "not sent". A row applies only the first request type that is set, in this
 * order: text size, then favourites, then display options, and theme otherwise, except that a
 * theme sent with display options is applied as well.
 */
package com.melnonix.sttm.search.advanced.adapter;

import com.melnonix.sttm.utils.AppSettingsModel;

public class SearchAdvancedAdapterRefreshModel {
  /**
   * Only -1 is treated as unset; any other value, including 0, is applied as the new size.
   */
  float textSize = -1;
  boolean isRefreshFavourites = false;
  AppSettingsModel newDisplaySettingOptions;
  AppSettingsModel newTextThemeSettingOptions;

  public boolean isRefreshFavourites() {
    return isRefreshFavourites;
  }

  public void setRefreshFavourites(boolean refreshFavourites) {
    isRefreshFavourites = refreshFavourites;
  }

  public float getTextSize() {
    return textSize;
  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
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
}
