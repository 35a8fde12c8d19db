/*
 * Image view tinted through setColorFilter: white under the night text theme, otherwise entry 3 of
 * the current VIEW_SETTINGS color scheme. The tint is applied again on construction, on attach and
 * on each settings broadcast. The receiver is registered only while the view is attached.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsUtils;
import com.melnonix.sttm.utils.settings.TextTheme;

/**
 * 更换色彩主题图像
 */
public class ColorThemeImageView extends AppCompatImageView {
    public ColorThemeImageView(Context context) {
        super(context);
        setColor();
    }

    public ColorThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColor();
    }

    public ColorThemeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColor();
    }

    private void setColor() {
        // Layout editor previews keep the image untinted.
        if (isInEditMode()) {
            return;
        }
        AppSettingsModel mAppSettingsModel = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
        ColorStyles mColorStyles = new ColorStyles(getContext());
        boolean isDarkTheme = mAppSettingsModel.getSelectedTextThemeIndex() == TextTheme.NIGHT ? true : false;
        String[] colorSchema = mColorStyles.getColorSchemaByIndex(mAppSettingsModel.getColorSchemaIndex());

        // setColorFilter with an int color uses SRC_ATOP, so every opaque pixel takes this single
        // color while transparency is kept.
        setColorFilter(isDarkTheme ? Color.WHITE : Color.parseColor(colorSchema[3]));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, SettingsUtils.INTENT_FILTER);
        setColor();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setColor();
        }
    };
}
