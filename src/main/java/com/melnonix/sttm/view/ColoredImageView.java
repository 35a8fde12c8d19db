/*
 * An image view that tints its image with a color from the current view settings' color schema. It
 * reapplies the tint whenever an action_theme_changed broadcast arrives while the view is
 * attached. The receiver is registered in onAttachedToWindow and unregistered in
 * onDetachedFromWindow, so these two calls must stay paired.
 */
package com.melnonix.sttm.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsType;

public class ColoredImageView extends AppCompatImageView {

    public ColoredImageView(Context context) {
        super(context);
        init(context);
    }

    public ColoredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColoredImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Field initializers run before each constructor body, so this filter and the receiver already
     * exist when init runs.
     */
    private IntentFilter intentFilter = new IntentFilter("action_theme_changed");


    private void init(Context context) {
        setColorFilter(context);
    }

    public void setColorFilter(Context context) {
        AppSettingsModel appSettingsModel = AppSettingsManager.getInstance().getSettings(SettingsType.VIEW);
        // Entry 3 of the schema's string array is parsed as a color; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        String color = new ColorStyles(context).getColorSchemaByIndex(appSettingsModel.getColorSchemaIndex())[3];
        setColorFilter(Color.parseColor(color));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(redrawReceiver, intentFilter);
        // Reapplies the tint in case the schema changed while the view was detached and not
        // listening.
        setColorFilter(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(redrawReceiver);
        super.onDetachedFromWindow();
    }

    private BroadcastReceiver redrawReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setColorFilter(getContext());
        }
    };
}
