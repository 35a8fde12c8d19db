/*
 * Creates one ShabadVersesFragment for each page of a fragment pager whose page data is an
 * Integer. Every fragment gets that page's Integer together with the verse id and settings type
 * fixed when the adapter was built.
 */
package com.melnonix.sttm.search.shabadverses.adapter;

import androidx.fragment.app.FragmentManager;

import com.melnonix.sttm.adapter.DataFragmentStatePagerAdapter;
import com.melnonix.sttm.search.shabadverses.ShabadVersesFragment;

public class ShabadVersesPagerAdapter extends DataFragmentStatePagerAdapter<Integer, ShabadVersesFragment> {

    private final int verseId;
    private final String settingsType;

    public ShabadVersesPagerAdapter(FragmentManager fm, int verseId, final String settingsType) {
        super(fm);
        this.verseId = verseId;
        this.settingsType = settingsType;
    }

    @Override protected ShabadVersesFragment onCreateFragment(int position, Integer data) {
        return ShabadVersesFragment.newInstance(data, verseId, settingsType);
    }
}
