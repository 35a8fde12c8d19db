/*
 * Extends BatAdapter so each bound row tints its radio_button checkbox background with one colour.
 * The same colour is used for both the checked and unchecked states, so checking a box does not
 * change its tint.
 */
package com.melnonix.sttm.favourites;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.melnonix.sttm.R;
import com.yalantis.beamazingtoday.interfaces.BatModel;
import com.yalantis.beamazingtoday.listeners.BatListener;
import com.yalantis.beamazingtoday.ui.adapter.BatAdapter;
import com.yalantis.beamazingtoday.ui.animator.BatItemAnimator;

import java.util.List;

public class STTMBatAdapter extends BatAdapter {
    /**
     * Stays 0 until setColor is called; only rows bound after the change use the new value.
     */
    int color;

    public void setColor(int color) {
        this.color = color;
    }

    public STTMBatAdapter(List<BatModel> items, BatListener listener) {
        super(items, listener);
    }

    public STTMBatAdapter(List<BatModel> items, BatListener listener, BatItemAnimator animator) {
        super(items, listener, animator);
    }

    @Override
    public void onBindViewHolder(BatAdapter.ViewHolder holder, int position) {
        // The base binding runs first, so the tint set here overrides any tint it applied.
        super.onBindViewHolder(holder, position);
         AppCompatCheckBox checkBox = holder.rootView.findViewById(R.id.radio_button);
         // Two state sets, not checked and checked, each paired with the same colour below.
         int[][] s = new int[][] { new int[]{-android.R.attr.state_checked }, // unchecked
                new int[]{  android.R.attr.state_checked } // checked
                };

         int[] c = new int[]{
                 color,
                 color
        };

        ColorStateList colorStateList = new ColorStateList(s, c);
        checkBox.setBackgroundTintList(colorStateList);
    }
}
