/*
 * Creates a raag row holder for each row, giving each one the shared click listener and the
 * settings key that picks the text theme.
 */
package com.melnonix.sttm.indexes.adapter;

import android.view.ViewGroup;

import com.melnonix.sttm.adapter.DataRecyclerViewAdapter;
import com.melnonix.sttm.adapter.ItemViewHolder;

public class RaagsAdapter extends DataRecyclerViewAdapter<SuperIndexRaagsModel, ItemViewHolder.OnViewHolderClickListener, RaagViewHolder> {

    private final String settingsType;

    public RaagsAdapter(ItemViewHolder.OnViewHolderClickListener listener, String settingsType) {
        super(listener);
        this.settingsType = settingsType;
    }

    @Override
    public RaagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows use one layout.
        return new RaagViewHolder(parent, getListener(), settingsType);
    }
}
