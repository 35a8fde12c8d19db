/*
 * Supplies the RecyclerAdapter base with HistoryViewHolder rows for FirebaseHistoryModel items.
 * The click listener reaches each holder only as the weak reference the base passes to
 * onCreateViewHolder.
 */
package com.melnonix.sttm.search.history.adapter

import android.view.ViewGroup
import com.melnonix.sttm.firebase.FirebaseHistoryModel
import com.melnonix.sttm.modern.adapter.RecyclerAdapter
import java.lang.ref.WeakReference

class HistoryAdapter(listener: HistoryViewHolder.Listener)
    : RecyclerAdapter<FirebaseHistoryModel, HistoryViewHolder.Listener, HistoryViewHolder>(listener) {

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int,
            listener: WeakReference<HistoryViewHolder.Listener>
    ) =
            HistoryViewHolder(parent, listener)

}
