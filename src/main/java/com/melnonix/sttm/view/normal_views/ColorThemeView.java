/*
 * Plain view whose background is entry 3 of the current VIEW_SETTINGS color scheme. The color is
 * set on construction, on attach, and on each settings broadcast. The receiver is registered in
 * onAttachedToWindow and unregistered in onDetachedFromWindow, so it only listens while the view
 * is attached.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsUtils;

public class ColorThemeView extends View {
    public ColorThemeView(Context context) {
        super(context);
        init(context);
    }

    public ColorThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setColor(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, SettingsUtils.INTENT_FILTER);
        init(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    private void setColor(Context context) {
        // In the layout editor the view keeps its XML background.
        if (isInEditMode()) {
            return;
        }
        AppSettingsModel mAppSettingsModel = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
        ColorStyles mColorStyles = new ColorStyles(context);
        String[] colorSchema = mColorStyles.getColorSchemaByIndex(mAppSettingsModel.getColorSchemaIndex());
        int colorPrimary = Color.parseColor(colorSchema[3]);
        // The background becomes a solid fill of the parsed scheme color.
        setBackgroundColor(colorPrimary);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reapplies the color with the view's own context, not the broadcast's.
            init(getContext());
        }
    };
}
