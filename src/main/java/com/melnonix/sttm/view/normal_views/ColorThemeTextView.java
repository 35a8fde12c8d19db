/*
 * Text view whose color, and optionally size, follow VIEW_SETTINGS. XML attributes decide whether
 * the size is settings-driven and which scale factor applies. init applies the color and then the
 * size, on construction and again on attach. The receiver, active only while attached, reapplies
 * both only when the broadcast concerns VIEW_SETTINGS.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.Constants;
import com.melnonix.sttm.utils.settings.SettingsUtils;

/**
 * 设置色彩主题文本
 */
public class ColorThemeTextView extends AppCompatTextView {
    /**
     * Set from XML; while false, setTextSize(Context) leaves the size alone.
     */
    private boolean isTextSizeParam = false;
    /**
     * Factor name from XML; only scaleFactorBig and scaleFactorLarge change the size, and any
     * other string or null keeps the base size.
     */
    private String scaleFactor;

    public ColorThemeTextView(Context context) {
        super(context);
        init(context);
    }

    public ColorThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        processAttributes(context, attrs);
        init(context);
    }

    public ColorThemeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        processAttributes(context, attrs);
        init(context);
    }

    private void init(Context context){
        setColor(context);
        setTextSize(context);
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
            // Broadcasts for other settings groups leave this view unchanged.
            if(SettingsUtils.isForSettings(intent, "VIEW_SETTINGS")) {
                setColor(context);
                setTextSize(context);
            }
        }
    };

    private void setColor(Context context) {
        // The layout editor keeps the XML text color.
        if (isInEditMode()) {
            return;
        }

        AppSettingsModel mAppSettingsModel = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
        ColorStyles mColorStyles = new ColorStyles(context);
        String[] colorSchema = mColorStyles.getColorSchemaByIndex(mAppSettingsModel.getColorSchemaIndex());
        int colorPrimary = Color.parseColor(colorSchema[3]);
        setTextColor(colorPrimary);
    }

    /**
     * Multiplies the base size from settings by the constant for the chosen factor, e.g. base 18
     * with scaleFactorBig gives 18 × SCALE_FACTOR_BIG_VALUE, and passes it to setTextSize(float),
     * which treats it as sp.
     */
    public void setTextSize(Context context){
        if (isTextSizeParam){ //如果是文字的话进行设置
            AppSettingsModel mAppSettingsModel = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
            float textSize = mAppSettingsModel.getTextSize();
            if (scaleFactor!=null){
                if (scaleFactor.equals("scaleFactorBig"))
                    textSize = textSize*Constants.SCALE_FACTOR_BIG_VALUE;
                else if (scaleFactor.equals("scaleFactorLarge"))
                    textSize = textSize*Constants.SCALE_FACTOR_LARGE_VALUE;
            }
            setTextSize(textSize);
        }
    }

    private void processAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TextSizeParam, 0, 0);

        try {
            // Both values are read before the finally block recycles the array, which it does even
            // if a read throws.
            isTextSizeParam = a.getBoolean(2, false);
            scaleFactor = a.getString(3);
        } finally {
            a.recycle();
        }
    }
}
