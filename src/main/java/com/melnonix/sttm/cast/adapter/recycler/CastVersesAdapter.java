/*
 * Recycler adapter for cast verse rows that tracks a single selected position. Each bind lets the
 * base class bind the item, then tells the holder whether it is the selected row. Changing the
 * selection does not redraw rows by itself. Rows update only when they are rebound.
 */
package com.melnonix.sttm.cast.adapter.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnonix.sttm.adapter.DataRecyclerViewAdapter;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.database.model.SuperModel;

public class CastVersesAdapter
        extends DataRecyclerViewAdapter<SuperModel, ItemViewHolder.OnViewHolderClickListener, CastVerseViewHolder> {

    private final String settingsType;
    /**
     * Starts at 0, so the first verse is highlighted until set otherwise.
     */
    private int selectedItemPosition = 0;

    public CastVersesAdapter(@Nullable ItemViewHolder.OnViewHolderClickListener listener, @NonNull String settingsType) {
        super(listener);
        this.settingsType = settingsType;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        // Stored as given, with no range check and no redraw.
        this.selectedItemPosition = selectedItemPosition;
    }

    @Nullable
    public SuperModel getSelectedItem() {
        // Nullable, because the base lookup can yield nothing for the stored position.
        return getItem(selectedItemPosition);
    }

    @NonNull
    @Override
    public CastVerseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener comes from a weak reference and may be null. The holder accepts a null
        // listener.
        return new CastVerseViewHolder(parent, weakListener.get(), settingsType);
    }

    @Override
    public void onBindViewHolder(@NonNull CastVerseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This runs on every bind, so a recycled row that was highlighted is cleared when it now
        // shows another position.
        holder.setSelected(selectedItemPosition == position);
    }

}
