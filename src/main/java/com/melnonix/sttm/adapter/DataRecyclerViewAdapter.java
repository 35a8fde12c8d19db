/*
 * Base RecyclerView adapter over a single item list, binding each row by passing its item to the
 * view holder's bind. The listener is held through a weak reference so the adapter does not keep
 * it alive, and getListener returns null once it has been collected.
 */
package com.melnonix.sttm.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class DataRecyclerViewAdapter<T, L, V extends ItemViewHolder<T, L>> extends RecyclerView.Adapter<V> {
    private final List<T> data;
    protected final WeakReference<L> weakListener;

    public DataRecyclerViewAdapter(final L listener) {
        this(listener, null);
    }

    /**
     * The given list is kept as the backing store, not copied, so later changes to it, and
     * clearing it in setData, are shared with the caller.
     */
    public DataRecyclerViewAdapter(final L listener, final List<T> data) {
        super();
        this.data = data == null ? new ArrayList<>() : data;
        weakListener = new WeakReference<>(listener);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Copying first lets callers pass the adapter's own list without it being emptied by clear.
     * The adapter is not notified here.
     */
    public void setData(final List<T> data) {
        final List<T> items = data == null ? null : new ArrayList<>(data);
        this.data.clear();
        if (items != null && items.size() > 0) {
            this.data.addAll(items);
        }
    }

    /**
     * Out-of-range positions give null; for example a holder with no adapter position (-1) yields
     * null.
     */
    public T getItem(final int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }

        return null;
    }

    public T getItem(final ItemViewHolder<?, ?> viewHolder) {
        return getItem(viewHolder.getAdapterPosition());
    }

    protected L getListener() {
        return weakListener == null ? null : weakListener.get();
    }

    /**
     * Rows whose item is null are not bound at all.
     */
    @Override
    public void onBindViewHolder(final V holder, final int position) {
        final T item = getItem(position);
        if (item != null) {
            onBindViewHolder(holder, item);
        }
    }

    public void onBindViewHolder(final V holder, final T item) {
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
