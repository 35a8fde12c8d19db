/*
 * Base view holder that inflates its own row layout and keeps a listener, wiring a row click to
 * the listener when it implements OnViewHolderClickListener. Subclasses fill the row in bind and
 * release state in onViewDetach.
 */
package com.melnonix.sttm.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<T, L> extends RecyclerView.ViewHolder {

    private final L listener;

    /**
     * The layout is inflated with the parent's context but not attached, because RecyclerView
     * attaches rows itself. The listener is held strongly here, unlike the adapters' weak
     * reference.
     */
    public ItemViewHolder(final ViewGroup parent, final int layoutRes,
                          final L listener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false));

        this.listener = listener;
        if (listener instanceof OnViewHolderClickListener) {
            final OnViewHolderClickListener clickListener = (OnViewHolderClickListener) listener;
            itemView.setOnClickListener(view -> clickListener.onViewHolderClicked(ItemViewHolder.this));
        }
    }

    protected L getListener() {
        return listener;
    }

    public abstract void bind(T item);

    public abstract void onViewDetach();

    public Context getContext() {
        return itemView.getContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    /**
     * The return type is inferred at the call site without a check, so asking for the wrong view
     * type fails with ClassCastException there.
     */
    public <V extends View> V findViewById(final int viewId) {
        return itemView.findViewById(viewId);
    }


    /**
     * Interface to listen to a view holder's click event.
     */
    public interface OnViewHolderClickListener {
        void onViewHolderClicked(ItemViewHolder<?, ?> viewHolder);
    }

    public interface OnViewHolderLongClickListener {
        boolean onViewHolderLongClicked(ItemViewHolder<?, ?> viewHolder);
    }

}
