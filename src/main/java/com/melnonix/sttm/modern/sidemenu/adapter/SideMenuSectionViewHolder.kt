/*
 * Shows a group's title as a section heading; it takes no clicks, so it passes an empty weak
 * reference to the base holder.
 */
package com.melnonix.sttm.modern.sidemenu.adapter

import android.view.ViewGroup
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.adapter.RecyclerViewHolder
import kotlinx.android.synthetic.main.item_side_menu_section.view.*
import java.lang.ref.WeakReference

class SideMenuSectionViewHolder(
    parent: ViewGroup
) : RecyclerViewHolder<SideMenu.Section, Any>(parent, R.layout.item_side_menu_section, WeakReference<Any>(null)) {

    override fun bind(item: SideMenu.Section) {
        itemView.titleTextView.setText(item.titleResId)
    }

}
