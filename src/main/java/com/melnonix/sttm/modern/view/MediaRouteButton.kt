/*
 * Media route button whose click goes to the attached click listener when one is set, and
 * otherwise plays the click sound and opens the route dialog.
 */
package com.melnonix.sttm.modern.view

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants

class MediaRouteButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : androidx.mediarouter.app.MediaRouteButton(context, attrs, defStyleAttr) {

  override fun performClick(): Boolean =
    if (callOnClick()) {
      true
    } else {
      playSoundEffect(SoundEffectConstants.CLICK)
      // The click result is whatever showDialog returns.
      showDialog()
    }
}
