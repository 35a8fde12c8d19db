/*
 * Converts between pixels and dp using the context's display metrics, and reads the system
 * navigation bar height by resource name.
 */
package com.melnonix.sttm.utils.text

import android.content.Context
import android.util.Log

class SizeUtils {
    companion object {

        @JvmStatic
        fun pxToDp(px: Int, context: Context): Int {
            // densityDpi / 160 is the scale factor, so at 480 dpi, 300 px gives 100 dp. The result
            // is truncated.
            return (px / (context.resources.displayMetrics.densityDpi / 160f)).toInt()
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            return (dp * context.resources.displayMetrics.density).toInt()
        }

        @JvmStatic
        fun getBottomNavBarSize(context: Context): Int {
            val resources = context.resources
            val resourceId = resources?.getIdentifier("navigation_bar_height", "dimen", "android")
            // getIdentifier returns 0 when no such resource exists, so the method returns 0.
            if (resourceId != null && resourceId > 0) {
                val result = resources.getDimensionPixelSize(resourceId)
                Log.i("bottom_bar_height ", result.toString())
                return result
            }
            return 0
        }
    }
}
