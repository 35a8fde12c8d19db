/*
 * Generic RecyclerView adapter that keeps its own item list and hands rows to view holders.
 * setData replaces the list and redraws everything, remove drops one row with an item-level
 * notification, and binding passes the item at each position to the holder's bind. Holders receive
 * the listener only through a weak reference, so the adapter does not keep the listener alive.
 */
package com.melnonix.sttm.modern.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class RecyclerAdapter<T, L, V : RecyclerViewHolder<T, L>>(listener: L) :
    RecyclerView.Adapter<V>() {

    /**
     * Wrapped once here and shared by every holder this adapter creates.
     */
    private val weakListener: WeakReference<L> = WeakReference(listener)

    private val items: MutableList<T> = mutableListOf()

    fun getData(): List<T> {
        return items
    }

    fun setData(items: List<T>) {
        // Copying first keeps the new contents even when the caller passes back the list from
        // getData, which the clear below would otherwise empty.
        val copy = items.toList()
        this.items.clear()
        this.items.addAll(copy)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: V, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V {
        return onCreateViewHolder(parent, viewType, weakListener)
    }

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int, listener: WeakReference<L>): V
}
