/*
 * Text button whose background and text color follow the color scheme stored in the view settings.
 * setBackground builds a fresh rounded GradientDrawable on each call: filled with the scheme color
 * when selected, outlined with it otherwise. It runs on construction, on each setSelected, on
 * attach, and when a settings broadcast arrives; the receiver is registered only between attach
 * and detach.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsUtils;

public class ColorThemeBtn extends AppCompatTextView {
    /**
     * Own copy of the selection flag; setBackground reads it and isSelected() returns it.
     */
    private boolean isSelected = false;

    public ColorThemeBtn(Context context) {
        super(context);
        init(getContext());
    }

    public ColorThemeBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(getContext());
    }

    public ColorThemeBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(getContext());
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The field must be updated before init, because setBackground reads it to choose fill or
        // outline.
        isSelected = selected;
        init(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and unregistered on detach, so broadcasts only restyle the button while
        // it is in a window.
        getContext().registerReceiver(receiver, SettingsUtils.INTENT_FILTER);
        init(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(receiver);
    }

    private void init(Context context){
        setBackground(context);
    }

    private void setBackground(Context context){
        AppSettingsModel mAppSettingsModel = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
        // Entry 3 of the current scheme is parsed by Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        int colorPrimary = Color.parseColor(new ColorStyles(context)
                .getColorSchemaByIndex(mAppSettingsModel.getColorSchemaIndex())[3]);
        GradientDrawable gd = new GradientDrawable();
        // Selected gives a solid fill with white text from resources; unselected gives a 4 px
        // stroke with text in the scheme color, both with a 16 px corner radius.
        if (isSelected) {
            gd.setCornerRadius(16);
            gd.setColor(colorPrimary);
            setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            gd.setCornerRadius(16);
            gd.setStroke(4, colorPrimary);
            setTextColor(colorPrimary);
        }
        setBackground(gd);
        invalidate();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            init(context);
        }
    };
}
