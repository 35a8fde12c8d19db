/*
 * Inflates the dialog_log_in layout into a window with no title. onCreate only defers to the
 * superclass, and ButterKnife.bind runs although this class declares no bound fields. The view is
 * kept in mRootView and returned unchanged.
 */
package com.melnonix.sttm.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melnonix.sttm.R;

public class LogInDialog extends DialogFragment {
    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_log_in, container, false);
        // The title feature is removed before the view is returned, while the window's content is
        // not yet set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }
}
