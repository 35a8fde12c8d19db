/*
 * Supplies one BookPageFragment per page in its list, each built with that page's URL and the
 * shared zoom. It tracks the fragments it has produced, by position and through weak references,
 * so a new page list or zoom value can be pushed into fragments the pager already holds. Every
 * fragment reports zoom gestures back here, and the adapter forwards the new value to all tracked
 * fragments so every page keeps the same zoom. It also holds the book id and current page id that
 * the activity reads and updates.
 */
package com.melnonix.sttm.resources.book;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melnonix.sttm.resources.manager.Page;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BookPagesAdapter extends FragmentStatePagerAdapter implements OnScaleChangeListener {

    private final String currentBookId;

    private String currentPageId;

    private float scaleFactor = BookPageFragment.DEFAULT_SCALE_FACTOR;

    private final List<Page> pages = new ArrayList<>();

    /**
     * Weak references keep destroyed fragments collectable; entries are never removed, and cleared
     * references are skipped in updateFragments.
     */
    private final SparseArray<WeakReference<BookPageFragment>> weakFragments = new SparseArray<>();

    BookPagesAdapter(FragmentManager fragmentManager, String bookId, String pageId) {
        this(fragmentManager, bookId, pageId, BookPageFragment.DEFAULT_SCALE_FACTOR);
    }

    BookPagesAdapter(FragmentManager fragmentManager, String bookId, String pageId, float scaleFactor) {
        super(fragmentManager);

        this.currentBookId = bookId;
        this.currentPageId = pageId;
        this.scaleFactor = scaleFactor;
    }

    public String getCurrentBookId() {
        return currentBookId;
    }

    public String getCurrentPageId() {
        return currentPageId;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setCurrentPageId(String currentPageId) {
        this.currentPageId = currentPageId;
    }

    /**
     * Copies the entries into the adapter's own list, so getCount changes only on the next
     * setPages; a null or empty input leaves the list empty.
     */
    public void setPages(List<Page> pages) {
        this.pages.clear();
        if (pages != null && pages.size() > 0) {
            this.pages.addAll(pages);
        }
    }

    public void setScaleFactor(float scaleFactor) {

        // Stops the echo: the fragment that reported the change already holds this value, so its
        // own setScaleFactor call from updateFragments returns at once.
        if (this.scaleFactor == scaleFactor) {
            // no change
            return;
        }

        this.scaleFactor = scaleFactor;

        updateFragments();
    }

    public List<Page> getPages() {
        return pages;
    }

    /**
     * Matches by id; a null or unknown id gives position 0.
     */
    public int getCurrentPagePosition() {
        if (currentPageId != null) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).id.equals(currentPageId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    private String getPageUrl(int i) {

        // A position past the end of the list gets a fixed fallback image URL instead of throwing.
        if (i >= pages.size()) {
            return "https://iili.io/d8M47n.jpg";
        }

        return pages.get(i).url;
    }

    @Override
    public Fragment getItem(int i) {
        return BookPageFragment.newInstance(getPageUrl(i), scaleFactor);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns either the fragment it already holds or a new one from getItem;
        // the listener is attached and the position re-recorded each time.
        Object item = super.instantiateItem(container, position);

        if (item instanceof BookPageFragment) {
            BookPageFragment fragment = (BookPageFragment) item;
            fragment.setOnScaleChangeListener(this);

            weakFragments.put(position, new WeakReference<>(fragment));
        }

        return item;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the superclass update; setPageUrl reloads only fragments whose URL actually
        // changed.
        updateFragments();
    }

    private void updateFragments() {
        for (int i = 0; i < weakFragments.size(); i++) {
            int position = weakFragments.keyAt(i);
            WeakReference<BookPageFragment> weakFragment = weakFragments.get(position);
            if (weakFragment != null) {
                BookPageFragment fragment = weakFragment.get();
                if (fragment != null) {
                    fragment.setPageUrl(getPageUrl(position));
                    fragment.setScaleFactor(scaleFactor);
                }
            }
        }
    }

    @Override
    public void onScaleChanged(float scaleFactor) {
        setScaleFactor(scaleFactor);
    }
}
