/*
 * Adapter for the book list. It builds a BookViewHolder for every view type and gives each one the
 * click listener passed at construction, so row taps reach that listener; null goes to the base
 * class as its second argument.
 */
package com.melnonix.sttm.media.adapter;

import android.view.ViewGroup;

import com.melnonix.sttm.adapter.DataRecyclerViewAdapter;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.resources.manager.Book;

@SuppressWarnings("WeakerAccess")
public class MaterialMediaAdapter extends
        DataRecyclerViewAdapter<Book, ItemViewHolder.OnViewHolderClickListener, BookViewHolder> {
    public MaterialMediaAdapter(ItemViewHolder.OnViewHolderClickListener onViewHolderClickListener) {
        super(onViewHolderClickListener, null);
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookViewHolder(parent, getListener());
    }


}
