/*
 * Groups a shabad's verse items under one id, with an optional header for a sectioned list. A null
 * header means no header row is shown. A separate flag, set after construction, says whether
 * related resources should be displayed.
 */
package com.melnonix.sttm.reading;

import com.melnonix.sttm.adapter.sectioned.Section;
import com.melnonix.sttm.modern.reading.model.VersesHeader;

import java.util.List;

public class VersesSection<T> implements Section<T> {

    private final int shabadId;
    private List<T> items;
    private VersesHeader section;

    /**
     * Starts false until the setter is called.
     */
    private boolean shouldDisplayResources;

    /**
     * Builds a section without a header, so displayHeader returns false.
     */
    public VersesSection(int shabadId, List<T> items) {
        this(shabadId, items, null);
    }

    public VersesSection(int shabadId, List<T> items, VersesHeader section) {
        this.shabadId = shabadId;
        // The list is kept as passed, so changes the caller makes to it show up here.
        this.items = items;
        this.section = section;
    }

    public int getShabadId() {
        return shabadId;
    }

    public List<T> getItems() {
        return items;
    }

    public VersesHeader getSection() {
        return section;
    }

    public boolean displayHeader() {
        return section != null;
    }

    public boolean shouldDisplayResources() {
        return shouldDisplayResources;
    }

    public void setShouldDisplayResources(boolean shouldDisplayResources){
        this.shouldDisplayResources = shouldDisplayResources;
    }

}
