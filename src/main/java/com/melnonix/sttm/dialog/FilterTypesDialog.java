/*
 * Builds a radio list of filter options from one of two string arrays, chosen by the int argument
 * "EXTRA_INTENT" (0 or 1). It pre-checks the option that equals the "EXTRA_INTENT_SECOND" string
 * and reports a new pick by broadcast. Each option's text serves as its tag and as the broadcast
 * value. A check waits 500 ms, dismisses the dialog, then sends action DIALOG_GURMUKHI_FILTER_TYPE
 * or DIALOG_LANGUAGE_FILTER_TYPE to match the query type. The host activity must be a
 * BaseActivity, since the tint comes from it.
 */
package com.melnonix.sttm.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;

public class FilterTypesDialog extends DialogFragment {
    private View rootView;
    @BindView(R.id.filter_types_rg)
    RadioGroup radioGroup;
    /**
     * Defaults to 0, so without arguments the Gurmukhi list is used.
     */
    private int queryType = 0;
    private String selectedFilterType;
    /**
     * Stays null for any query type other than 0 or 1, and then no buttons are added.
     */
    private String[] mFilterTypesArray = null;

    public static FilterTypesDialog newInstance() {
        return new FilterTypesDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_filter_types, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Binding must happen before radioGroup is used in the loop below.
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            queryType = getArguments().getInt("EXTRA_INTENT");
            selectedFilterType = getArguments().getString("EXTRA_INTENT_SECOND");
        }
        // 0: Gurmukhi filter types, 1: language filter types
        if (queryType == 0) {
            mFilterTypesArray = getResources().getStringArray(R.array.filter_type_gurmukhi);
        } else if (queryType == 1) {
            mFilterTypesArray = getResources().getStringArray(R.array.filter_type_language);
        }

        if (mFilterTypesArray != null) {
            for (int i = 0; i < mFilterTypesArray.length; i++) {
                String option = mFilterTypesArray[i];
                final AppCompatRadioButton radioButton = new AppCompatRadioButton(getActivity());
                radioButton.setText(option);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                // The same dimension is applied to all four sides, and getDimension's float result
                // is truncated to whole pixels.
                params.setMargins((int) getResources().getDimension(R.dimen.padding_x0_25), (int) getResources().getDimension(R.dimen.padding_x0_25),
                        (int) getResources().getDimension(R.dimen.padding_x0_25), (int) getResources().getDimension(R.dimen.padding_x0_25));
                radioGroup.addView(radioButton, params);
                radioButton.setTag(option);
                // The match is an exact string comparison, so a null or unknown selection leaves
                // every button unchecked.
                if (radioButton.getTag().toString().equals(selectedFilterType)) {
                    // This check happens before the listener is attached below, so the preselected
                    // option triggers no broadcast.
                    radioButton.setChecked(true);
                }
                int theme = ((BaseActivity) getActivity()).getThemeColorPrimary(getActivity());
                // API 21 and up use the framework tint; older versions use the AppCompat support
                // tint.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    radioButton.setButtonTintList(
                            ((BaseActivity) getActivity()).generateColorStateList(theme));
                } else {
                    radioButton.setSupportButtonTintList(
                            ((BaseActivity) getActivity()).generateColorStateList(theme));
                }
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Only the newly checked button acts; the button that the group unchecks
                        // fires with false and is ignored.
                        if (b) {
                            radioGroup.setClickable(false);
                            // The 500 ms delay lets the check mark show before the dialog closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The activity is captured before dismissing; if the fragment
                                    // is already detached it is null, and no broadcast is sent.
                                    Context context = getActivity();
                                    dismiss();
                                    if (context == null) {
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    // The extra carries the option text itself, taken from the
                                    // tag.
                                    intent.putExtra("EXTRA_INTENT", radioButton.getTag().toString());
                                    if (queryType == 0) {
                                        intent.setAction("DIALOG_GURMUKHI_FILTER_TYPE");
                                        context.sendBroadcast(intent);
                                    } else if (queryType == 1) {
                                        intent.setAction("DIALOG_LANGUAGE_FILTER_TYPE");
                                        context.sendBroadcast(intent);
                                    }
                                }
                            }, 500);
                        }
                    }
                });
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
