/*
 * A text view whose text color, and optionally its size, follow the settings entry named by its
 * settingsType attribute. The constructors read TextSizeParam attributes, then init applies color
 * and size. init runs again on each attach and does nothing in the layout editor. While attached,
 * a receiver on SettingsUtils.INTENT_FILTER reapplies both on every matching broadcast, without
 * filtering by settings type, and it is unregistered on detach.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.Constants;
import com.melnonix.sttm.utils.settings.SettingsType;
import com.melnonix.sttm.utils.settings.SettingsUtils;

public class TextThemeTextView extends AppCompatTextView {

    /**
     * Overwritten by processAttributes with the SettingsType.values entry at the attribute index,
     * which is 0 if the attribute is absent.
     */
    private String settingsType = "VIEW_SETTINGS";
    private boolean isTextSizeParam = false;
    /**
     * Null when the scaleFactor attribute is missing, meaning no scaling.
     */
    private String scaleFactor;

    public TextThemeTextView(Context context) {
        super(context);
        init();
    }

    public TextThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // processAttributes must precede init, since init reads the fields it sets.
        processAttributes(context, attrs);
        init();
    }

    public TextThemeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        processAttributes(context, attrs);
        init();
    }

    private void init() {
        if (isInEditMode()) return;

        setColor();
        setTextSize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, SettingsUtils.INTENT_FILTER);

        // Reapplying here catches settings changed while detached.
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike init, this path has no edit-mode check.
            setColor();
            setTextSize();
        }
    };

    private void setColor() {
        AppSettingsModel appSettingsModel = AppSettingsManager.getInstance().getSettings(settingsType);
        ColorStyles colorStyles = new ColorStyles(getContext());
        int textColor = colorStyles.getTextColorByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex());

        setTextColor(textColor);
    }

    /**
     * Public, so callers can reapply the size; it does nothing unless isTextSizeSetting was true
     * in XML. Otherwise the stored size is multiplied by a constant for "scaleFactorBig" or
     * "scaleFactorLarge" and handed to TextView.setTextSize(float) in scaled pixels.
     */
    public void setTextSize() {
        if (isTextSizeParam) {
            float textSize = AppSettingsManager.getInstance().getSettings(settingsType).getTextSize();

            if (this.scaleFactor != null) {
                if (this.scaleFactor.equals("scaleFactorBig")) {
                    textSize *= Constants.SCALE_FACTOR_BIG_VALUE;
                } else if (this.scaleFactor.equals("scaleFactorLarge")) {
                    textSize *= Constants.SCALE_FACTOR_LARGE_VALUE;
                }
            }

            setTextSize(textSize);
        }
    }

    private void processAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TextSizeParam,
                0, 0);

        try {
            isTextSizeParam = a.getBoolean(R.styleable.TextSizeParam_isTextSizeSetting, false);
            scaleFactor = a.getString(R.styleable.TextSizeParam_scaleFactor);
            settingsType = SettingsType.values[a.getInt(R.styleable.TextSizeParam_settingsType, 0)];
        } finally {
            a.recycle();
        }
    }
}
