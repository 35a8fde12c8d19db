/*
 * Offers up to four language radio buttons and reports the chosen language name by broadcast.
 * Arguments supply the current language ("EXTRA_INTENT") and a flag ("EXTRA_INTENT_SECOND"). When
 * the flag is set, Spanish and Punjabi are hidden; otherwise Gurmukhi is hidden. Preselection
 * happens before the group listener is attached, so it sends nothing. A later change maps the
 * checked id to a name, waits 500 ms, dismisses, and broadcasts DIALOG_LANGUAGE_TYPE with that
 * name. The host must be a BaseActivity for tinting.
 */
package com.melnonix.sttm.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;

public class LangFilterDialog extends DialogFragment {
    /**
     * Defaults to false when no arguments are given, which hides only the Gurmukhi button.
     */
    private boolean isDictionaries;
    private View mRootView;
    @BindView(R.id.lang_filter_rg)
    RadioGroup langGroupRg;
    @BindView(R.id.gurmukhi_rb)
    AppCompatRadioButton gurmukhiRb;
    @BindView(R.id.english_rb)
    AppCompatRadioButton englishRb;
    @BindView(R.id.spanish_rb)
    AppCompatRadioButton spanishRb;
    @BindView(R.id.punjabi_rb)
    AppCompatRadioButton punjabiRb;
    private String mLang;
    private String selectedLanguage;

    public static LangFilterDialog newInstance()
    {
        return new LangFilterDialog();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_lang_filter, container,false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, mRootView);

        // Tinting runs before the arguments are read and casts the host activity to BaseActivity.
        changeButtonColorOfRadioButton(gurmukhiRb,englishRb,punjabiRb,spanishRb);

        if (getArguments() != null) {
            selectedLanguage = getArguments().getString("EXTRA_INTENT");
            isDictionaries = getArguments().getBoolean("EXTRA_INTENT_SECOND");
        }

        if (isDictionaries) {
            spanishRb.setVisibility(View.GONE);
            punjabiRb.setVisibility(View.GONE);
        } else {
            gurmukhiRb.setVisibility(View.GONE);
        }
        // Names are matched exactly and case-sensitively; any other value leaves no button
        // checked.
        if (selectedLanguage != null && !selectedLanguage.isEmpty()) {
            if (selectedLanguage.equals("English")) {
                englishRb.setChecked(true);
            } else if (selectedLanguage.equals("Gurmukhi")) {
                gurmukhiRb.setChecked(true);
            }else if (selectedLanguage.equals("Spanish")) {
                spanishRb.setChecked(true);
            }else if (selectedLanguage.equals("Punjabi")) {
                punjabiRb.setChecked(true);
            }
        }
        langGroupRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here keeps the previous selectedLanguage, and that value is
                // still broadcast.
                switch (checkedId) {
                    case R.id.english_rb:
                        selectedLanguage = "English";
                        break;
                    case R.id.gurmukhi_rb:
                        selectedLanguage = "Gurmukhi";
                        break;
                    case R.id.spanish_rb:
                        selectedLanguage = "Spanish";
                        break;
                    case R.id.punjabi_rb:
                        selectedLanguage = "Punjabi";
                        break;
                }
                // The 500 ms delay keeps the new check visible before the dialog closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        Activity context = getActivity();
                        // A detached fragment has no activity, and in that case nothing is
                        // broadcast.
                        if (context == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setAction("DIALOG_LANGUAGE_TYPE");
                        intent.putExtra("EXTRA_INTENT", selectedLanguage);
                        context.sendBroadcast(intent);
                    }
                }, 500);
            }
        });
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    /**
     * Applies one color state list, built from the theme's primary color, to each button passed
     * in.
     */
    private void changeButtonColorOfRadioButton(AppCompatRadioButton... radioButtons) {
        int theme = ((BaseActivity) getActivity()).getThemeColorPrimary(getActivity());
        for (int i = 0; i < radioButtons.length; i++) {
            // KITKAT_WATCH is API 20, so this branch covers API 21 and up, the same split as the
            // LOLLIPOP check in FilterTypesDialog.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                radioButtons[i].setButtonTintList(
                        ((BaseActivity) getActivity()).generateColorStateList(theme));
            } else {
                radioButtons[i].setSupportButtonTintList(
                        ((BaseActivity) getActivity()).generateColorStateList(theme));
            }
        }
    }
}
