package com.melnonix.sttm.resources.manager

import androidx.annotation.DrawableRes
import com.melnonix.sttm.R

/**
 * Kinds of shabad resources, in display order; the name is the key under a shabad's resources.
 */
enum class ResourceCategory(@DrawableRes val iconResId: Int) {
    LISTEN(R.drawable.cast_ic_listen),
    WATCH(R.drawable.cast_ic_watch),
    READ(R.drawable.cast_ic_read)
}
