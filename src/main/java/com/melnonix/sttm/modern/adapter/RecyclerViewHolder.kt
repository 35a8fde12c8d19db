/*
 * Base row holder that inflates its layout into the parent unattached. It reads the listener
 * through a weak reference, which yields null once the listener is collected.
 */
package com.melnonix.sttm.modern.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class RecyclerViewHolder<T, L>(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    private val weakListener: WeakReference<L>
) : RecyclerView.ViewHolder(parent.inflate(layoutRes)) {

    protected val listener: L?
        get() = weakListener.get()

    open fun bind(item: T) {
    }
}
