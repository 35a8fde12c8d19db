/*
 * Holds one favourites group's name, its item list and a show-all flag as plain mutable state,
 * with no validation.
 */
package com.melnonix.sttm.favourites.adapter.adapter_model;

import java.util.ArrayList;
import java.util.List;

public class FavouriteGroupHelperModel {

    private String groupName;
    private List<FavouriteItemModel> verseIds;
    private boolean isShowAll;

    /**
     * Starts with an empty list and show-all off, so getVerseIds is non-null until setVerseIds
     * stores another reference; the list is shared, not copied.
     */
    public FavouriteGroupHelperModel() {
        verseIds = new ArrayList<>();
        isShowAll = false;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<FavouriteItemModel> getVerseIds() {
        return verseIds;
    }

    public void setVerseIds(List<FavouriteItemModel> verseIds) {
        this.verseIds = verseIds;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }
}
