/*
 * Supplies the pager with one CastDesktopFragment per PageQuery in the list. Every page receives
 * the same settings string and selectedVerse, so only the PageQuery differs between pages.
 */
package com.melnonix.sttm.cast.adapter.pager

import androidx.fragment.app.FragmentManager
import com.melnonix.sttm.adapter.DataFragmentStatePagerAdapter
import com.melnonix.sttm.cast.CastDesktopFragment
import com.melnonix.sttm.modern.reading.model.PageQuery

class CastDesktopPagerAdapter(
    val fm: FragmentManager,
    val list: List<PageQuery>,
    val settings: String,
    val selectedVerse: Int
) : DataFragmentStatePagerAdapter<PageQuery, CastDesktopFragment>(fm, list) {

    override fun onCreateFragment(position: Int, item: PageQuery): CastDesktopFragment {
        // position is unused; the page is built from item alone.
        return CastDesktopFragment.newInstance(item, settings, selectedVerse)
    }
}
