/*
 * Lays out a Sehaj Paat statistic as a RecyclerView list: one header row, then a row per activity
 * item, then a reset row when activity items exist. Setting statistic copies its item lists into
 * local arrays but does not notify, so the owner must call notifyDataSetChanged. Clicks go to a
 * listener held only weakly, which is passed to the header and reset view holders.
 */
package com.melnonix.sttm.modern.read.sehajpaat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnonix.sttm.modern.extensions.weak
import com.melnonix.sttm.modern.model.statistic.ActivityItem
import com.melnonix.sttm.modern.model.statistic.Statistic
import com.melnonix.sttm.modern.model.statistic.StatisticItem
import com.melnonix.sttm.modern.model.statistic.activityItems
import com.melnonix.sttm.modern.model.statistic.items
import com.melnonix.sttm.modern.read.sehajpaat.adapter.viewholder.ActivityItemViewHolder
import com.melnonix.sttm.modern.read.sehajpaat.adapter.viewholder.ResetStatisticViewHolder
import com.melnonix.sttm.modern.read.sehajpaat.adapter.viewholder.StatisticViewHolder
import java.lang.ref.WeakReference

const val STATISTIC_POSITION = 0
const val ACTIVITY_ITEMS_OFFSET = STATISTIC_POSITION + 1

private const val VIEW_TYPE_STATISTIC_ITEM = 1
private const val VIEW_TYPE_ACTIVITY_ITEM = 2
private const val VIEW_TYPE_RESET_ITEM = 3

class SehajPaatAdapter<out L>(listener: L) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
    where L : StatisticViewHolder.Listener, L : ResetStatisticViewHolder.Listener {

    /**
     * Clears and refills both lists from the new value each time, so repeated assignments never
     * accumulate entries.
     */
    var statistic = Statistic()
        set(value) {
            field = value
            statisticItems.also {
                it.clear()
                it.addAll(value.items)
            }
            activityItems.also {
                it.clear()
                it.addAll(value.activityItems)
            }
        }

    private val statisticItems = arrayListOf<StatisticItem<*>>()
    private val activityItems = arrayListOf<ActivityItem>()
    /**
     * Held weakly; once the referent is collected, the getter yields null and new holders receive
     * null.
     */
    private val weakListener: WeakReference<L> = listener.weak()

    private val listener: L?
        get() = weakListener.get()

    // Statistic header, then activity items followed by a reset item when there are any
    override fun getItemCount(): Int {
        // For example, 3 activity items give 1 + 1 + 3 = 5 rows, and no activity items give 1,
        // just the header.
        return ACTIVITY_ITEMS_OFFSET + (if (activityItems.isEmpty()) 0 else 1) + activityItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            STATISTIC_POSITION -> VIEW_TYPE_STATISTIC_ITEM
            in 0 until (itemCount - 1) -> {
                VIEW_TYPE_ACTIVITY_ITEM
            }
            itemCount - 1 -> {
                VIEW_TYPE_RESET_ITEM
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STATISTIC_ITEM -> {
                StatisticViewHolder(parent, listener)
            }
            VIEW_TYPE_ACTIVITY_ITEM -> {
                // Uses the same settings type string as SehajPaatActivity.getSettingsType.
                ActivityItemViewHolder(parent, "SEHAJ_PAAT_SETTINGS")
            }
            VIEW_TYPE_RESET_ITEM -> {
                ResetStatisticViewHolder(parent, listener)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Reset rows need no binding and fall through.
        when (viewHolder) {
            is StatisticViewHolder -> {
                viewHolder.bind(statistic)
            }
            is ActivityItemViewHolder -> {
                // Shifts past the header, so position 1 reads activityItems[0].
                activityItems[position - ACTIVITY_ITEMS_OFFSET].also {
                    viewHolder.bind(it)
                }
            }
        }
    }
}
