/*
 * Inflates dialog_text_settings and binds its minus and plus views through ButterKnife. No click
 * handlers are attached here, and unlike the other dialogs it leaves the window's title feature as
 * it is.
 */
package com.melnonix.sttm.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;

public class TextSettingsDialog extends DialogFragment {
    private View rootView;
    @BindView(R.id.btn_minus_tv)
    View btnMinusTv;
    @BindView(R.id.btn_plus_tv)
    View btnPlusTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_text_settings, container, false);
        // Binding fills btnMinusTv and btnPlusTv and fails if either id is missing from the
        // layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
