package com.melnonix.sttm.modern.reading.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that shrinks and fades neighbouring pages in normal mode; in read mode only the
 * final translation below applies.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

  private boolean isReadMode;
  private static final float MIN_SCALE = 0.85f;
  private static final float MIN_ALPHA = 0.5f;

  public DefaultTransformer(boolean isReadMode) {
    this.isReadMode = isReadMode;
  }

  public void transformPage(View view, float position) {
    if (!isReadMode) {
      int pageWidth = view.getWidth();
      int pageHeight = view.getHeight();

      // Position is the page's offset from the centre in page widths: 0 is centred, -1 is one full
      // page to the left, 1 is one to the right.
      if (position < -1) { // [-Infinity,-1)
        // This page is way off-screen to the left.
      } else if (position <= 1) { // [-1,1]
        // Modify the default slide transition to shrink the page as well
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;
        if (position < 0) {
          view.setTranslationX(horzMargin - vertMargin / 2);
        } else {
          view.setTranslationX(-horzMargin + vertMargin / 2);
        }

        // Scale the page down (between MIN_SCALE and 1)
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);

        // Fade the page relative to its size.
        view.setAlpha(MIN_ALPHA +
                (scaleFactor - MIN_SCALE) /
                        (1 - MIN_SCALE) * (1 - MIN_ALPHA));

      } else { // (1,+Infinity]
        // This page is way off-screen to the right.
        view.setAlpha(0);
      }
    }
    // Runs in both modes and replaces any translationX set above, so the page ends up offset by
    // its full width against the swipe and moved vertically by position * height.
    view.setTranslationX(-position * view.getWidth());
    view.setTranslationY(position * view.getHeight());
  }
}
