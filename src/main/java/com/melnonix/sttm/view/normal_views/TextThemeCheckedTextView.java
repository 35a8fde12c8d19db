/*
 * A checked text view whose text color and, optionally, text size follow the "VIEW_SETTINGS" entry
 * of AppSettingsManager. The constructors read layout attributes from the TextSizeParam styleable
 * once. init then applies color and size, and applies them again each time the view is attached to
 * a window. While attached, a receiver registered with SettingsUtils.INTENT_FILTER reapplies both
 * whenever SettingsUtils.isForSettings accepts the intent for "VIEW_SETTINGS". The receiver is
 * unregistered on detach.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.Constants;
import com.melnonix.sttm.utils.settings.SettingsUtils;

public class TextThemeCheckedTextView extends AppCompatCheckedTextView {

    /**
     * Set from the isTextSizeSetting attribute; when false, setTextSize(Context) leaves the size
     * from XML or the theme untouched.
     */
    private boolean isTextSizeParam = false;
    /**
     * Null when the scaleFactor attribute is absent, in which case the stored size is applied
     * unscaled.
     */
    private String scaleFactor;

    /**
     * Without an AttributeSet, isTextSizeParam stays false, so only the color is themed.
     */
    public TextThemeCheckedTextView(Context context) {
        super(context);
        init(context);
    }

    public TextThemeCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init so that setTextSize sees isTextSizeParam and
        // scaleFactor.
        processAttributes(context, attrs);
        init(context);
    }

    public TextThemeCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        processAttributes(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setColor(context);
        setTextSize(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, SettingsUtils.INTENT_FILTER);

        // Reapplying on attach picks up any settings change made while detached, when the receiver
        // was not registered.
        init(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so each detach relies on an earlier attach.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SettingsUtils.isForSettings(intent, "VIEW_SETTINGS")) {
                setColor(context);
                setTextSize(context);
            }
        }
    };

    private void setColor(Context context) {
        AppSettingsModel appSettingsModel = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
        ColorStyles colorStyles = new ColorStyles(getContext());
        int textColor = colorStyles.getTextColorByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex());
        setTextColor(textColor);
    }

    /**
     * Scales the stored size by a constant for "scaleFactorBig" or "scaleFactorLarge"; any other
     * value applies it as is. The final setTextSize(float) call is TextView's overload, which
     * takes scaled pixels, not a recursive call.
     */
    public void setTextSize(Context context) {
        if (isTextSizeParam) {
            float textSize = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS").getTextSize();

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
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            a.recycle();
        }
    }
}
