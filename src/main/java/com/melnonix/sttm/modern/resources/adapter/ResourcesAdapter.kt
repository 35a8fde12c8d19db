/*
 * Supplies resource rows to the list, building one ResourceViewHolder per created view and passing
 * the click listener through.
 */
package com.melnonix.sttm.modern.resources.adapter

import android.view.ViewGroup

import com.melnonix.sttm.modern.adapter.RecyclerAdapter
import com.melnonix.sttm.resources.manager.Resource

import java.lang.ref.WeakReference

class ResourcesAdapter(
    listener: ResourceViewHolder.Listener) : RecyclerAdapter<Resource, ResourceViewHolder.Listener, ResourceViewHolder>(listener) {

    /**
     * The listener arrives already wrapped in a WeakReference and is handed to the holder as is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, listener: WeakReference<ResourceViewHolder.Listener>): ResourceViewHolder {
        return ResourceViewHolder(parent, listener)
    }
}
