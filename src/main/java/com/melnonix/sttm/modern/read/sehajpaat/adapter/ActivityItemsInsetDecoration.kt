package com.melnonix.sttm.modern.read.sehajpaat.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnonix.sttm.R

/**
 * Insets the rows below the statistic card (the activity items and the reset row) from the left
 * and right edges and spaces them apart; the statistic card keeps the full width.
 */
class ActivityItemsInsetDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val inset = context.resources.getDimensionPixelSize(R.dimen.activity_item_inset)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position < ACTIVITY_ITEMS_OFFSET) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val isLast = position == state.itemCount - 1
        outRect.set(inset, inset / 2, inset, if (isLast) inset else 0)
    }
}
