/*
 * Holds a flat list of SideMenu rows, maps each row class to a view type and creates and binds the
 * matching view holder. One listener object serves both header and switch holders, and it is kept
 * only through weak references handed to those holders. Rows change only through setItems, which
 * replaces the list wholesale.
 */
package com.melnonix.sttm.modern.sidemenu.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * The bounds require one object that implements both listener interfaces.
 */
class SideMenuAdapter<L>(listener: L) : RecyclerView.Adapter<RecyclerView.ViewHolder>() where L : SideMenuHeaderViewHolder.Listener, L : SideMenuSwitchViewHolder.Listener {

    @Suppress("RemoveExplicitTypeArguments")
    private val weakHeaderListener = WeakReference<SideMenuHeaderViewHolder.Listener>(listener)

    @Suppress("RemoveExplicitTypeArguments")
    private val weakCheckboxListener = WeakReference<SideMenuSwitchViewHolder.Listener>(listener)
    private val items = mutableListOf<SideMenu>()

    fun getItem(position: Int): SideMenu {
        return items[position]
    }

    fun setItems(items: List<SideMenu>?, notifyDataSetChanged: Boolean = false) {
        this.items.clear()
        // A null list leaves the adapter empty.
        items?.let { this.items.addAll(it) }
        // Without the flag nothing is redrawn, and the caller must notify the adapter itself.
        if (notifyDataSetChanged) notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = when (getItem(position)) {
            is SideMenu.Header -> SideMenuAdapter.ViewType.HEADER
            is SideMenu.Section -> SideMenuAdapter.ViewType.SECTION
            is SideMenu.Item.Switch -> SideMenuAdapter.ViewType.SWITCH
        }
        // The enum ordinal is the integer view type, and onCreateViewHolder maps it back through
        // values().
        return viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (SideMenuAdapter.ViewType.values()[viewType]) {
        SideMenuAdapter.ViewType.HEADER -> SideMenuHeaderViewHolder(parent, weakHeaderListener)
        SideMenuAdapter.ViewType.SECTION -> SideMenuSectionViewHolder(parent)
        SideMenuAdapter.ViewType.SWITCH -> SideMenuSwitchViewHolder(parent, weakCheckboxListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A holder paired with a row of another type is left unbound rather than failing.
        when (holder) {
            is SideMenuHeaderViewHolder -> if (item is SideMenu.Header) {
                holder.bind(item)
            }
            is SideMenuSectionViewHolder -> if (item is SideMenu.Section) {
                holder.bind(item)
            }
            is SideMenuSwitchViewHolder -> if (item is SideMenu.Item.Switch) {
                holder.bind(item)
            }
        }
    }

    private enum class ViewType {
        HEADER, SECTION, SWITCH
    }

}
