/*
 * Feeds the reader pager. Each PageQuery becomes a ReadingPageFragment carrying the shared
 * settings type and the whole PagesQuery, so every page can be rebuilt from its arguments.
 */
package com.melnonix.sttm.modern.reading

import androidx.fragment.app.FragmentManager
import com.melnonix.sttm.adapter.DataFragmentStatePagerAdapter
import com.melnonix.sttm.modern.reading.model.PageQuery
import com.melnonix.sttm.modern.reading.model.PagesQuery

class ReadingPagesAdapter(
    fm: FragmentManager,
    private val settingsType: String,
    private val pagesQuery: PagesQuery,
    data: List<PageQuery>,
) : DataFragmentStatePagerAdapter<PageQuery, ReadingPageFragment>(fm, data) {

    override fun onCreateFragment(position: Int, item: PageQuery): ReadingPageFragment {
        return ReadingPageFragment.newInstance(settingsType, pagesQuery, item)
    }
}
