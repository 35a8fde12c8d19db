/*
 * A RelativeLayout that paints its background with the text-theme background color from the
 * settings entry named by its settingsType attribute. The color is applied on each attach, not at
 * construction. It is applied again on every broadcast matching SettingsUtils.INTENT_FILTER while
 * attached. The receiver does not check which settings the intent is for, so any matching
 * broadcast triggers a refresh.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsType;
import com.melnonix.sttm.utils.settings.SettingsUtils;

public class TextThemeRelativeLayout extends RelativeLayout {

    private String settingsType = "VIEW_SETTINGS";

    /**
     * Without attributes, settingsType stays "VIEW_SETTINGS".
     */
    public TextThemeRelativeLayout(Context context) {
        super(context);
    }

    public TextThemeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        processAttributes(context, attrs);
    }

    public TextThemeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        processAttributes(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, SettingsUtils.INTENT_FILTER);

        setColor();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Registered in onAttachedToWindow; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setColor();
        }
    };

    private void processAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TextSizeParam,
                0, 0);

        try {
            // Maps the settingsType enum index to a key through SettingsType.values. A missing
            // attribute gives index 0, and an index beyond the array throws
            // ArrayIndexOutOfBoundsException.
            settingsType = SettingsType.values[a.getInt(R.styleable.TextSizeParam_settingsType, 0)];
        } finally {
            a.recycle();
        }
    }

    private void setColor() {

        // Returns early in the layout editor, so the preview keeps its XML background and settings
        // are not read.
        if (isInEditMode()) return;

        AppSettingsModel appSettingsModel = AppSettingsManager.getInstance().getSettings(settingsType);
        ColorStyles colorStyles = new ColorStyles(this.getContext());
        int backgroundColor = colorStyles.getTextBackByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex());

        setBackgroundColor(backgroundColor);
    }
}
