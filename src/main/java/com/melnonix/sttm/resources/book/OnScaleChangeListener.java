/*
 * Callback through which a page fragment reports its new zoom factor to its owner.
 */
package com.melnonix.sttm.resources.book;

public interface OnScaleChangeListener {
    void onScaleChanged(float scaleFactor);
}
