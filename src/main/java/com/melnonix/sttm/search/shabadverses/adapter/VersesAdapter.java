/*
 * Supplies grouped verse rows to a RecyclerView. The caller stores a flat list with
 * setUngroupedData, then group() splits it by the chosen Grouping and hands the groups to the base
 * adapter, one row per group. Each row is a VerseViewHolder built with the adapter's verse id and
 * settings type. Binding also passes the stored resources count to the last row only. Detaching a
 * row cancels its Gurmukhi assist animation.
 */
package com.melnonix.sttm.search.shabadverses.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnonix.sttm.adapter.DataRecyclerViewAdapter;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.modern.extensions.SuperModelExtension;
import com.melnonix.sttm.modern.model.Grouping;
import com.melnonix.sttm.search.shabadverses.view.VerseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VersesAdapter
        extends DataRecyclerViewAdapter<List<SuperModel>, VerseViewHolder.Listener, VerseViewHolder> {

    private final int verseId;
    private final String settingsType;

    /**
     * Flat source list that group() regroups from, so the grouping can change without reloading
     * data.
     */
    private final List<SuperModel> ungroupedData = new ArrayList<>();

    private Grouping grouping = Grouping.ITEM;
    private Long resourcesCount;
    private boolean hasListenResource;

    public VersesAdapter(final int verseId,
                         @NonNull final VerseViewHolder.Listener listener,
                         final String settingsType) {
        super(listener);
        this.verseId = verseId;
        this.settingsType = settingsType;
    }

    /**
     * Returns the live internal list, not a copy, so edits made through it change what the next
     * group() call uses.
     */
    public List<SuperModel> getUngroupedData() {
        return ungroupedData;
    }

    /**
     * Copies the element references into the internal list; null or empty input leaves it empty,
     * and later changes to the caller's list have no effect here.
     */
    public void setUngroupedData(List<SuperModel> data) {
        ungroupedData.clear();
        if (data != null && !data.isEmpty()) {
            ungroupedData.addAll(data);
        }
    }

    /**
     * Always regroups the whole flat list, so setUngroupedData must run first or the rows come
     * from stale or empty data.
     */
    public void group(@NonNull final Grouping grouping) {
        this.grouping = grouping;
        setData(SuperModelExtension.group(ungroupedData, grouping));
    }

    public Grouping getGrouping() {
        return grouping;
    }

    public Long getResourcesCount() {
        return resourcesCount;
    }

    public void setResourcesCount(Long resourcesCount) {
        this.resourcesCount = resourcesCount;
    }

    public void setHasListenResource(boolean hasListenResource) {
        this.hasListenResource = hasListenResource;
    }

    @Override
    public VerseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VerseViewHolder(parent, weakListener.get(), settingsType, verseId);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type at a time, the grouping's ordinal, so changing the grouping
        // yields a type not yet seen and holders are not reused across groupings.
        return grouping.ordinal();
    }

    @Override
    public void onViewDetachedFromWindow(VerseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.i("AnimationEvent", "onDetach");
        // Clears the holder's pending fade-out and any running assist animation, so a recycled
        // holder does not carry it to another row.
        holder.onViewDetach();
    }

    @Override
    public void onViewAttachedToWindow(VerseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(VerseViewHolder holder, List<SuperModel> items) {
        super.onBindViewHolder(holder, items);
        // Only the last position gets the real count, which may be null; every other row is given
        // 0L. With 5 rows, position 4 gets the count and positions 0 to 3 get 0.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.setResourcesCount(resourcesCount, hasListenResource);
        } else {
            holder.setResourcesCount(0L, hasListenResource);
        }
    }
}
