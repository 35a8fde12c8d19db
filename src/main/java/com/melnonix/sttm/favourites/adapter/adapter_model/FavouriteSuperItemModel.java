/*
 * Flattens favourites into single list rows, with viewHolderType as the row's view type.
 * Group-level fields serve header and footer rows, and child fields serve verse rows. The header,
 * body and footer holders all read groupName for their callbacks. The footer also reads isShowAll
 * and groupItemsCount, and the body reads verse, verseIdKey and the settings-opened flag.
 */
package com.melnonix.sttm.favourites.adapter.adapter_model;

import com.melnonix.sttm.database.model.Verse;

public class FavouriteSuperItemModel {

    private int viewHolderType;
    private boolean isSettingsOpened;
    private String groupName;
    private boolean isShowAll;

    //Child elements
    private String verseIdKey;
    private int indexInGroup;
    private int verseId;
    /**
     * Must be non-null for body rows, since BodyVH reads its Gurmukhi text without a check.
     */
    private Verse verse;

    /**
     * Total items in the group; FooterVH hides its show-all link when this is 3 or fewer.
     */
    private int groupItemsCount;

    /**
     * Every row starts with its swipe settings closed; BodyVH opens or closes the swipe layout
     * from this flag on each bind.
     */
    public FavouriteSuperItemModel() {
        this.isSettingsOpened = false;
    }

    public boolean isSettingsOpened() {
        return isSettingsOpened;
    }

    public void setSettingsOpened(boolean settingsOpened) {
        isSettingsOpened = settingsOpened;
    }

    public int getIndexInGroup() {
        return indexInGroup;
    }

    public void setIndexInGroup(int indexInGroup) {
        this.indexInGroup = indexInGroup;
    }

    public int getViewHolderType() {
        return viewHolderType;
    }

    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupItemsCount() {
        return groupItemsCount;
    }

    public void setGroupItemsCount(int groupItemsCount) {
        this.groupItemsCount = groupItemsCount;
    }

    public String getVerseIdKey() {
        return verseIdKey;
    }

    public void setVerseIdKey(String verseIdKey) {
        this.verseIdKey = verseIdKey;
    }

    public int getVerseId() {
        return verseId;
    }

    public void setVerseId(int verseId) {
        this.verseId = verseId;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public Verse getVerse() {
        return verse;
    }

    public void setVerse(Verse verse) {
        this.verse = verse;
    }
}
