/*
 * Shows a two-button dialog that the user cannot cancel. Its title, message and button labels come
 * from a DoubleChoiceDialogContentModel stored in the arguments under DIALOG_CONTENT. onCreateView
 * runs findViews, setListeners and setDialogUi in that order, because the later two use the views
 * the first one finds. Either button notifies the optional listener and then dismisses; the right
 * button also passes back the stored position. onDismiss then fires onDialogDismiss, so a single
 * click produces two callbacks.
 */
package com.melnonix.sttm.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnonix.sttm.R;
import com.melnonix.sttm.dialog.bundle_model.DoubleChoiceDialogContentModel;

public class DoubleChoiceDialog extends DialogFragment {
    private View rootView;
    private TextView errorTextTv;
    private TextView errorTitleTv;
    private TextView btnFirstTv;
    private TextView btnSecondTv;
    public static final String DIALOG_CONTENT = "DIALOG_CONTENT";
    private OnDoubleChoiceDialogListener mListener;
    /**
     * A caller-supplied index that is handed back unchanged through the right-button callback; it
     * defaults to 0.
     */
    private int position;

    public static DoubleChoiceDialog getNewInstance() {
        return new DoubleChoiceDialog();
    }

    public void setListener(OnDoubleChoiceDialogListener listener) {
        mListener = listener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_double_choice, container, false);
        // The feature request must come before the window's content is set, so it is made here,
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches no longer close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false);

        findViews();
        setListeners();
        setDialogUi();
        return rootView;
    }

    private void findViews() {
        errorTitleTv = rootView.findViewById(R.id.error_title_tv);
        errorTextTv = rootView.findViewById(R.id.error_text_tv);
        btnFirstTv = rootView.findViewById(R.id.btn_first_tv);
        btnSecondTv = rootView.findViewById(R.id.btn_second_tv);
    }

    private void setListeners() {
        btnFirstTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDoubleChoiceDialogLeftButtonClicked();
                }
                // The listener runs while the dialog is still showing; dismiss then triggers
                // onDismiss and its own callback.
                dismiss();
            }
        });
        btnSecondTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDoubleChoiceDialogRightButtonClicked(position);
                }
                dismiss();
            }
        });
    }

    private void setDialogUi() {
        // The arguments bundle must be set before the view is built; if no model is stored, every
        // view keeps its layout defaults.
        if (getArguments().getParcelable(DIALOG_CONTENT) != null) {
            DoubleChoiceDialogContentModel model = getArguments().getParcelable(DIALOG_CONTENT);
            // The title is hidden when null or empty, while the message below is hidden only when
            // null, so an empty message leaves its view visible.
            if (TextUtils.isEmpty(model.getTitle())) {
                errorTitleTv.setVisibility(View.GONE);
            } else {
                errorTitleTv.setText(model.getTitle());
            }
            if (model.getContentMessage() == null) {
                errorTextTv.setVisibility(View.GONE);
            } else {
                errorTextTv.setText(model.getContentMessage());
            }
            // A null label leaves the layout's default button text in place.
            if (model.getBtnLeftText() != null) {
                btnFirstTv.setText(model.getBtnLeftText());
            }
            if (model.getBtnRightText() != null) {
                btnSecondTv.setText(model.getBtnRightText());
            }
            // Both buttons are tinted with the host theme's primary color.
            int theme = getThemeColorPrimary(getActivity());
            btnFirstTv.setTextColor(theme);
            btnSecondTv.setTextColor(theme);
        }
    }

    /**
     * resolveAttribute with resolveRefs true follows references to the final value, so data holds
     * the resolved color int.
     */
    public int getThemeColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, including the ones that follow a button click.
        if (mListener != null) {
            mListener.onDialogDismiss();
        }
    }

    public interface OnDoubleChoiceDialogListener {
        void onDoubleChoiceDialogLeftButtonClicked();

        void onDoubleChoiceDialogRightButtonClicked(int pos);

        void onDialogDismiss();
    }
}
