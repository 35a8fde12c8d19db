// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no Maven registry
// serves: told when the user changes the zoom.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /** scaleFactor is this step's factor; PhotoView.getScale() gives the resulting zoom. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
