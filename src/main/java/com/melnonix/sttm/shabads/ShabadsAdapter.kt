/*
 * Adapter for ShabadModel lists that only creates ShabadViewHolder rows. Each holder gets the weak
 * listener and this adapter's settingsType, so every row reads the same settings.
 */
package com.melnonix.sttm.shabads

import android.view.ViewGroup

import com.melnonix.sttm.database.model.ShabadModel
import com.melnonix.sttm.modern.adapter.RecyclerAdapter
import com.melnonix.sttm.modern.adapter.RecyclerClickListener

import java.lang.ref.WeakReference

class ShabadsAdapter(
    private val settingsType: String,
    listener: RecyclerClickListener
) : RecyclerAdapter<ShabadModel, RecyclerClickListener, ShabadViewHolder>(listener) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        listener: WeakReference<RecyclerClickListener>
    ): ShabadViewHolder {
        // A new holder is created for every viewType.
        return ShabadViewHolder(parent, listener, settingsType)
    }
}
