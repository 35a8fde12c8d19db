/*
 * Shows the menu title and a close button, and forwards close clicks to a weakly held listener.
 */
package com.melnonix.sttm.modern.sidemenu.adapter

import android.view.ViewGroup
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.adapter.RecyclerViewHolder
import kotlinx.android.synthetic.main.item_side_menu_header.view.*
import java.lang.ref.WeakReference

class SideMenuHeaderViewHolder(
    parent: ViewGroup,
    private val weakListener: WeakReference<Listener>
) : RecyclerViewHolder<SideMenu.Header, SideMenuHeaderViewHolder.Listener>(parent, R.layout.item_side_menu_header, weakListener) {

    init {
        // Set once when the holder is created, not on each bind; if the listener has been
        // collected, the click is ignored.
        itemView.closeButton.setOnClickListener {
            weakListener.get()?.onCloseButtonClick()
        }
    }

    override fun bind(item: SideMenu.Header) {
        itemView.titleTextView.setText(item.titleResId)
    }

    interface Listener {
        fun onCloseButtonClick()
    }

}
