/*
 * Mutable reading-progress state whose null fields mean not yet started; State supplies the title
 * and action string resources.
 */
package com.melnonix.sttm.modern.model.statistic

import androidx.annotation.StringRes

import com.melnonix.sttm.R

class Statistic {

    enum class State(@StringRes val titleResId: Int, @StringRes val actionResId: Int) {
        BLANK(R.string.start_sehaj_paat, R.string.start_now),
        IN_PROGRESS(R.string.your_activity, R.string.continue_reading)
    }

    /**
     * Held as Unix seconds, not milliseconds.
     */
    var startDate: Long? = null
    var startAng: Int? = null
    var currentAng: Int? = null
    var targetDate: Long? = null
    var activity = mutableListOf<ActivityItem>()
}
