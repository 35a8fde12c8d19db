/*
 * Check box whose button tint follows the view settings: white under the night text theme,
 * otherwise entry 3 of the current color scheme. The tint is applied on construction, on attach,
 * and on each broadcast matching SettingsUtils.INTENT_FILTER. The receiver is registered in
 * onAttachedToWindow and unregistered in onDetachedFromWindow, so it only listens while attached.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsUtils;
import com.melnonix.sttm.utils.settings.TextTheme;

public class ColorThemeCheckBox extends AppCompatCheckBox {

    public ColorThemeCheckBox(Context context) {
        super(context);
        init(context);
    }

    public ColorThemeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorThemeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setButtonTint(context);
    }

    private void setButtonTint(Context context) {
        // In the layout editor the settings are never read and the default tint stays.
        if (isInEditMode()) {
            return;
        }
        AppSettingsModel mAppSettingsModel = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
        ColorStyles mColorStyles = new ColorStyles(context);
        String[] colorSchema = mColorStyles.getColorSchemaByIndex(mAppSettingsModel.getColorSchemaIndex());
        // Only TextTheme.NIGHT counts as dark; every other theme index uses the scheme color.
        boolean isDarkTheme = mAppSettingsModel.getSelectedTextThemeIndex() == TextTheme.NIGHT ? true : false;
        String colorPrimary = colorSchema[3];
        // ColorStateList.valueOf maps every state to one color, so checked and unchecked share the
        // same tint.
        CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(isDarkTheme? Color.WHITE: Color.parseColor(colorPrimary)));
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

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Restyles with the view's own context rather than the one delivered with the
            // broadcast.
            setButtonTint(getContext());
        }
    };
}
