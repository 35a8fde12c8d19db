/*
 * Immutable location of an item: its section index, its index inside that section, and its row in
 * the flattened adapter list.
 */
package com.melnonix.sttm.adapter.sectioned;

public class ItemPosition {
    public final int sectionPosition;
    public final int itemPosition;
    public final int flatPosition;

    public ItemPosition(final int sectionPosition, final int itemPosition, final int flatPosition) {
        this.sectionPosition = sectionPosition;
        this.itemPosition = itemPosition;
        this.flatPosition = flatPosition;
    }
}
