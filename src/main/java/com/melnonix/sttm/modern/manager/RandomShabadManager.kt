/*
 * Keeps one cached random shabad that all calls share. The first request picks and loads one on a
 * background thread. Later requests answer at once from the cache, and with refresh set, a
 * background load replaces the cache for the next request.
 */
package com.melnonix.sttm.modern.manager

import android.content.Context
import com.melnonix.sttm.database.DBManager
import com.melnonix.sttm.modern.model.RandomShabad
import com.melnonix.sttm.modern.model.Verse
import java.util.Random

object RandomShabadManager {

    const val MAX_SHABAD_ID = 5539

    private val random = Random()
    private var shabad: RandomShabad? = null

    fun getRandomShabad(context: Context, refresh: Boolean = false, callback: CallBack? = null) {
        if (shabad == null) {
            // The worker thread keeps the callback reachable until the load ends, so the result
            // reaches the caller.
            Thread(Runnable {
                // nextInt(5539) yields 0 to 5538, so ids run from 1 to 5539.
                val id = random.nextInt(MAX_SHABAD_ID) + 1
                // If no verse comes back, the cache stays empty and the callback is not called.
                val verses = DBManager.getFirstShabadVerseWithWriter(context, id) as Verse?
                if (verses != null) {
                    shabad = RandomShabad(id, verses)
                    callback?.onRandomShabadFound(shabad!!)
                    if (refresh) {
                        getNewRandomShabad(context)
                    }
                }
            }).start()
        } else {
            callback?.onRandomShabadFound(shabad!!)
            if (refresh) {
                getNewRandomShabad(context)
            }
        }
    }

    /**
     * It is called without a callback, so the new shabad is only seen by a later getRandomShabad.
     */
    private fun getNewRandomShabad(context: Context, callBack: CallBack? = null) {
        Thread(Runnable {
            val id = random.nextInt(MAX_SHABAD_ID) + 1
            val verses = DBManager.getFirstShabadVerseWithWriter(context, id) as Verse?
            if (verses != null) {
                shabad = RandomShabad(id, verses)
                callBack?.onRandomShabadFound(shabad!!)
            }
        }).start()
    }


    interface CallBack {
        fun onRandomShabadFound(randomShabad: RandomShabad)
    }
}
