/*
 * Row holder for one book. The ItemViewHolder constructor inflates item_book with the click
 * listener, then the name view is cached once. bind writes the book's name into that view, and
 * detaching does nothing.
 */
package com.melnonix.sttm.media.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.resources.manager.Book;

public class BookViewHolder extends ItemViewHolder<Book, ItemViewHolder.OnViewHolderClickListener> {

    private final TextView nameTextView;

    BookViewHolder(ViewGroup parent, OnViewHolderClickListener listener) {
        super(parent, R.layout.item_book, listener);
        nameTextView = findViewById(R.id.name_text_view);
    }

    @Override
    public void onViewDetach() {

    }

    @Override
    public void bind(Book book) {

        nameTextView.setText(book.getName());
    }
}
