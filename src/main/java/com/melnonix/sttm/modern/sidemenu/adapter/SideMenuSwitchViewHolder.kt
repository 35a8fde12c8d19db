/*
 * Binds one option switch, styling top-level and child options differently, and reports toggles
 * with the row's option and group. A recycled holder is rebound each time, so the checked-change
 * listener is replaced on every bind.
 */
package com.melnonix.sttm.modern.sidemenu.adapter

import android.util.TypedValue
import android.view.ViewGroup
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.adapter.RecyclerViewHolder
import com.melnonix.sttm.modern.sidemenu.model.DisplayOption
import com.melnonix.sttm.modern.sidemenu.model.DisplayOptionsGroup
import kotlinx.android.synthetic.main.item_side_menu_switch.view.*
import java.lang.ref.WeakReference

class SideMenuSwitchViewHolder(
    parent: ViewGroup,
    weakListener: WeakReference<Listener>
) : RecyclerViewHolder<SideMenu.Item.Switch, SideMenuSwitchViewHolder.Listener>(parent, R.layout.item_side_menu_switch, weakListener) {

    override fun bind(item: SideMenu.Item.Switch) {
        val switchCompat = itemView.switchCompat.also {
            val marginResId: Int
            val textSizeResId: Int
            // A top-level option gets its plain title, a smaller margin and larger text; a child
            // option gets a "- " prefix, a wider margin and smaller text.
            if (item.option.parent == null) {
                it.setText(item.titleResId)
                marginResId = R.dimen.padding_x2
                textSizeResId = R.dimen.text_size_small
            } else {
                val title = it.context.getString(item.titleResId)
                it.text = "- $title"
                marginResId = R.dimen.padding_x3
                textSizeResId = R.dimen.text_size_very_small
            }
            // The dimension is read in pixels, so the unit passed must be pixels too.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.context.resources.getDimensionPixelSize(textSizeResId).toFloat())
            (it.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                it.context.resources.getDimensionPixelOffset(marginResId)
        }
        // Detaching first keeps the isChecked assignment from reporting a change, which would
        // write to the manager and rebuild the list during binding.
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = item.isChecked
        // The lambda captures this row's option and group, so a recycled holder reports for the
        // row now bound.
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            listener?.onCheckedChanged(item.option, item.group, isChecked)
        }
    }

    interface Listener {
        fun onCheckedChanged(option: DisplayOption, group: DisplayOptionsGroup, isChecked: Boolean)
    }

}
