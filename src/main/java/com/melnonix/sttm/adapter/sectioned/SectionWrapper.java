package com.melnonix.sttm.adapter.sectioned;

/**
 * One row of the flattened list: either a section header or one item of a section.
 */
public class SectionWrapper<S, I> {
    private final boolean isSection;
    private final S section;
    private final I item;
    private final int sectionPosition;
    private final int itemPosition;

    /**
     * A header row; it has no item and no item position.
     */
    public SectionWrapper(S section, int sectionPosition) {
        this.isSection = true;
        this.section = section;
        this.item = null;
        this.sectionPosition = sectionPosition;
        this.itemPosition = -1;
    }

    /**
     * An item row at itemPosition within its section.
     */
    public SectionWrapper(I item, int sectionPosition, int itemPosition) {
        this.isSection = false;
        this.section = null;
        this.item = item;
        this.sectionPosition = sectionPosition;
        this.itemPosition = itemPosition;
    }

    public boolean isSection() {
        return isSection;
    }

    public S getSection() {
        return section;
    }

    public I getItem() {
        return item;
    }

    public int getSectionPosition() {
        return sectionPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}
