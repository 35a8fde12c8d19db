/*
 * Feeds the cast pager one CastShabadFragment per PageQuery in the list. Every fragment gets the
 * same settings key. The base class calls onCreateFragment with the position and its data.
 */
package com.melnonix.sttm.cast.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnonix.sttm.adapter.DataFragmentStatePagerAdapter;
import com.melnonix.sttm.cast.CastShabadFragment;
import com.melnonix.sttm.modern.reading.model.PageQuery;

import java.util.List;

public class CastShabadsPagerAdapter
        extends DataFragmentStatePagerAdapter<PageQuery, CastShabadFragment> {

    private final String settingsType;

    public CastShabadsPagerAdapter(@NonNull FragmentManager fm, @NonNull List<PageQuery> data, @NonNull String settingsType) {
        super(fm, data);
        this.settingsType = settingsType;
    }

    @Override
    @NonNull
    protected CastShabadFragment onCreateFragment(int position, @NonNull PageQuery data) {
        // The position is unused. Each fragment is built from its page query alone.
        return CastShabadFragment.newInstance(data, settingsType);
    }

}
