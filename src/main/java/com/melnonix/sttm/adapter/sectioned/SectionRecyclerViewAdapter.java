/*
 * Flattens a list of sections into one RecyclerView row list, where each section contributes an
 * optional header row followed by one row per item, and maps each row back to its section and
 * item. sectionItemList holds the sections; flatItemList is derived from it and is what
 * getItemCount, getItemViewType and binding read. Each add or remove method changes
 * sectionItemList or a section's item list and then calls notifyDataChanged, which rebuilds the
 * flat list before telling RecyclerView. Subclasses supply the item and header view holders.
 */
package com.melnonix.sttm.adapter.sectioned;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.adapter.ItemViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class SectionRecyclerViewAdapter<I, S extends Section<I>, L, IVH extends ItemViewHolder<I, L>,
        HVH extends ItemViewHolder<S, L>> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Marks int values that hold VIEW_TYPE_ITEM or VIEW_TYPE_HEADER; with SOURCE retention it has
     * no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_HEADER = 2;

    private final List<S> sectionItemList = new ArrayList<>();
    /**
     * One wrapper per row. For example, section 0 with a header and two items plus section 1
     * without a header and one item gives four rows: header 0, item 0/0, item 0/1, item 1/0.
     */
    private final List<SectionWrapper<S, I>> flatItemList = new ArrayList<>();
    protected final WeakReference<L> weakListener;

    public SectionRecyclerViewAdapter(final L listener) {
        weakListener = new WeakReference<>(listener);
        generateFlatItemList();
    }

    public abstract IVH onCreateItemViewHolder(final ViewGroup parent);

    public abstract HVH onCreateHeaderViewHolder(final ViewGroup parent);

    /**
     * A position at or past the flat list size means RecyclerView still holds an older row count,
     * so this fails with an explanatory message.
     */
    protected SectionWrapper<S, I> getSectionWrapper(final int position) {
        if (position >= flatItemList.size()) {
            throw new IllegalStateException("Trying to bind item out of bounds, size " + flatItemList.size() +
                    " flatPosition " + position + ". Was the data changed without a call to " +
                    "notify...()?");
        }

        return flatItemList.get(position);
    }

    public void setSections(final List<S> sections) {
        sectionItemList.clear();
        if (sections != null && sections.size() > 0) {
            sectionItemList.addAll(sections);
        }
        notifyDataChanged();
    }

    public List<S> getSections() {
        return sectionItemList;
    }

    /**
     * Builds a new list each call from every section's items in section order, whether or not the
     * section shows a header; header rows are not included.
     */
    public List<I> getAllItems() {
        List<I> iList = new ArrayList<>();
        for (S section : getSections()) {
            iList.addAll(section.getItems());

        }
        return iList;
    }

    public I getItem(final ItemViewHolder viewHolder) {
        return getItem(viewHolder.getAdapterPosition());
    }

    public I getItem(final int flatPosition) {
        return getSectionWrapper(flatPosition).getItem();
    }

    /**
     * Linear scan comparing by reference, not equals, returning the first matching row or null.
     */
    public ItemPosition getItemPosition(I item) {
        for (int flat = 0; flat < flatItemList.size(); flat++) {
            SectionWrapper<S, I> sectionWrapper = flatItemList.get(flat);
            if (sectionWrapper.getItem() == item) {
                return new ItemPosition(
                        sectionWrapper.getSectionPosition(),
                        sectionWrapper.getItemPosition(),
                        flat);
            }
        }
        return null;
    }

    public L getListener() {
        return weakListener == null ? null : weakListener.get();
    }

    /**
     * The view type comes from getItemViewType, so any value other than the two constants throws.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, @ViewType final int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                return onCreateItemViewHolder(parent);

            case VIEW_TYPE_HEADER:
                return onCreateHeaderViewHolder(parent);

            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Dispatch uses the holder's view type and casts it to the subclass holder type without a
     * check.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int flatPosition) {
        final SectionWrapper<S, I> wrapper = getSectionWrapper(flatPosition);
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                onBindHeaderViewHolder((HVH) holder, wrapper.getSectionPosition(), wrapper.getSection());
                break;

            case VIEW_TYPE_ITEM:
                onBindItemViewHolder((IVH) holder, wrapper.getSectionPosition(),
                        wrapper.getItemPosition(), wrapper.getItem());
                break;
        }
    }

    public void onBindItemViewHolder(final IVH vh, final int sectionPosition, final int itemPosition, I item) {
        vh.bind(item);
    }

    public void onBindHeaderViewHolder(final HVH vh, final int sectionPosition, S section) {
        vh.bind(section);
    }

    /**
     * A header row is added before the section's items only when displayHeader is true; each item
     * row records its index j inside the section.
     */
    private void generateSectionWrapper(final S section, final int sectionPosition) {
        if (section.displayHeader()) {
            flatItemList.add(new SectionWrapper<>(section, sectionPosition));
        }

        final List<I> items = section.getItems();
        for (int j = 0; j < items.size(); j++) {
            flatItemList.add(new SectionWrapper<>(items.get(j), sectionPosition, j));
        }
    }

    /**
     * Rebuilt from scratch on every change, so the cost grows with the total number of rows.
     */
    private void generateFlatItemList() {
        flatItemList.clear();
        for (int i = 0; i < sectionItemList.size(); i++) {
            final S item = sectionItemList.get(i);
            generateSectionWrapper(item, i);
        }
    }

    @Override
    public int getItemCount() {
        return flatItemList.size();
    }

    /**
     * In the four-row example above, position 0 is VIEW_TYPE_HEADER and positions 1 to 3 are
     * VIEW_TYPE_ITEM.
     */
    @Override
    @ViewType
    public int getItemViewType(final int position) {
        return flatItemList.get(position).isSection() ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

//====== Add / remove sections and items
    public void insertNewSection(S section) { insertNewSection(section, sectionItemList.size());}

    /**
     * Accepts 0 up to the current section count inclusive, so a position equal to the count
     * appends.
     */
    public void insertNewSection(S section, int position) {
        if(position > (sectionItemList.size()) || position < 0) {
            throw new IndexOutOfBoundsException("sectionPosition =  "  + position + " , Size is " + sectionItemList.size());
        }
        sectionItemList.add(position, section);
        notifyDataChanged();
    }

    /**
     * Accepts 0 up to the section count minus one.
     */
    public void removeSection(int position) {
        if(position > (sectionItemList.size() - 1) || position < 0) {
            throw new IndexOutOfBoundsException("sectionPosition =  "  + position + " , Size is " + sectionItemList.size());
        }
        sectionItemList.remove(position);
        notifyDataChanged();
    }

    public void removeAllSections() {
        sectionItemList.clear();
        notifyDataChanged();
    }

    /**
     * Appends after the section's last item.
     */
    public void insertNewItem(I item, int sectionPosition) {
        if(sectionPosition > (sectionItemList.size() - 1) || sectionPosition < 0) {
            throw new IndexOutOfBoundsException("Invalid sectionPosition =  "  + sectionPosition + " , Size is " + sectionItemList.size());
        }
        insertNewItem(item, sectionPosition, sectionItemList.get(sectionPosition).getItems().size());

    }

    /**
     * The item is added to the list returned by getItems, so that list must be mutable and is
     * changed in the caller's Section object as well. A childPosition equal to the item count
     * appends.
     */
    public void insertNewItem(I item, int sectionPosition, int childPosition) {
        if(sectionPosition > (sectionItemList.size() - 1) || sectionPosition < 0) {
            throw new IndexOutOfBoundsException("Invalid sectionPosition =  "  + sectionPosition + " , Size is " + sectionItemList.size());
        }

        if(childPosition > (sectionItemList.get(sectionPosition).getItems().size()) || childPosition < 0) {
            throw new IndexOutOfBoundsException("Invalid childPosition =  "  + childPosition + " , Size is " + sectionItemList.get(sectionPosition).getItems().size());
        }

        sectionItemList.get(sectionPosition).getItems().add(childPosition, item);
        notifyDataChanged();
    }

    /**
     * Both indexes must point at an existing section and item.
     */
    public void removeItem(int sectionPosition, int childPosition) {
        if(sectionPosition > (sectionItemList.size() - 1) || sectionPosition < 0) {
            throw new IndexOutOfBoundsException("Invalid sectionPosition =  "  + sectionPosition + " , Size is " + sectionItemList.size());
        }
        if(childPosition > (sectionItemList.get(sectionPosition).getItems().size() - 1) || childPosition < 0) {
            throw new IndexOutOfBoundsException("Invalid childPosition =  "  + childPosition + " , Size is " + sectionItemList.get(sectionPosition).getItems().size());
        }
        sectionItemList.get(sectionPosition).getItems().remove(childPosition);
        notifyDataChanged();
    }


    /**
     * The flat list is rebuilt before notifying because RecyclerView re-reads getItemCount and
     * rebinds right after notifyDataSetChanged. Callers that change sections directly, through
     * getSections or a section's items, need to call this too.
     */
    public void notifyDataChanged() {
        generateFlatItemList();
        notifyDataSetChanged();
    }

}
