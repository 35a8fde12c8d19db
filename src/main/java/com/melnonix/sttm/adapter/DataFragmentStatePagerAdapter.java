/*
 * Pager adapter that creates one fragment per entry of a data list and keeps weak references to
 * the fragments it has handed out, indexed by page position. The pager calls getItem to build a
 * fragment through the subclass's onCreateFragment, then instantiateItem records the instance it
 * actually uses, and destroyItem clears that slot. getFragment and getFragments read those
 * references without keeping the fragments alive.
 */
package com.melnonix.sttm.adapter;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class DataFragmentStatePagerAdapter<T, F extends Fragment> extends FragmentStatePagerAdapter {

    /**
     * Weak references let the FragmentManager decide when a fragment is released; a slot may hold
     * null after destroyItem, or a reference whose target has been collected.
     */
    private final SparseArrayCompat<WeakReference<F>> fragments = new SparseArrayCompat<>();
    private final List<T> data = new ArrayList<>();

    public DataFragmentStatePagerAdapter(final FragmentManager fm, final List<T> adapterData) {
        // With this behaviour only the page on screen reaches RESUMED, and off-screen pages stop
        // at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (adapterData != null && !adapterData.isEmpty()) {
            this.data.addAll(adapterData);
        }
    }

    public DataFragmentStatePagerAdapter(final FragmentManager fm) {
        this(fm, null);
    }

    protected abstract F onCreateFragment(int position, T data);

    public List<T> getData() {
        return data;
    }

    public T getDataItem(final int position) {
        return data.get(position);
    }

    /**
     * The incoming list is copied before clearing, so passing getData() itself still works. The
     * pager is not notified here.
     */
    public void setData(final List<T> data) {
        final List<T> items = data == null ? null : new ArrayList<>(data);
        this.data.clear();
        if (items != null && !items.isEmpty()) {
            this.data.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * The recorded instance may differ from the one getItem built, for example when the
     * FragmentManager restores saved state, so this overwrites the slot.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        @SuppressWarnings("unchecked")
        final F instantiated = (F) super.instantiateItem(container, position);
        fragments.put(position, new WeakReference<>(instantiated));

        return instantiated;
    }

    @Override
    public Fragment getItem(final int position) {
        // A position outside the list throws from List.get, and a null entry throws
        // IllegalArgumentException, so onCreateFragment never receives null.
        final T dataItem = getDataItem(position);
        if (dataItem == null) {
            throw new IllegalArgumentException();
        }

        final F fragment = onCreateFragment(position, dataItem);

        fragments.put(position, new WeakReference<>(fragment));

        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        super.destroyItem(container, position, object);
        // The slot is set to null rather than removed, so getFragment returns null for this
        // position from now on.
        fragments.put(position, null);
    }

    public F getFragment(final int position) {
        final WeakReference<F> reference = fragments.get(position);
        return reference != null ? reference.get() : null;
    }

    /**
     * Returns the fragments still reachable, in ascending position order, skipping cleared slots
     * and collected references.
     */
    public List<F> getFragments() {
        final List<F> fragmentList = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            final WeakReference<F> reference = fragments.valueAt(i);
            if (reference != null && reference.get() != null) {
                fragmentList.add(reference.get());
            }
        }
        return fragmentList;
    }
}
