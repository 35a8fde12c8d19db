/*
 * Edit text that takes its background tint from a color scheme and its final text color from a
 * text theme, both read from a settings group chosen by an XML attribute, VIEW_SETTINGS by
 * default. setColor does the styling and runs on construction, on attach and on each settings
 * broadcast, with the receiver registered only while attached. The tint's ColorStateList comes
 * from a BaseActivity found by walking the context's wrapper chain.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsType;
import com.melnonix.sttm.utils.settings.SettingsUtils;

public class ColorThemeEditText extends AppCompatEditText {
    /**
     * Key passed to AppSettingsManager; processAttributes replaces it whenever attributes are
     * supplied.
     */
    private String settingsType = "VIEW_SETTINGS";

    public ColorThemeEditText(Context context) {
        super(context);
        init(context);
    }

    public ColorThemeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        processAttributes(context, attrs);
        init(context);
    }

    public ColorThemeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        processAttributes(context, attrs);
        init(context);
    }

    private void setColor(Context context){
        ColorStyles mColorStyles = new ColorStyles(context);
        //取得顏色方案
        AppSettingsModel mAppSettingsModel = AppSettingsManager.getInstance().getSettings(settingsType);
        String[] colorSchema;
        colorSchema = mColorStyles.getColorSchemaByIndex(mAppSettingsModel.getColorSchemaIndex());
        int colorPrimary = Color.parseColor(colorSchema[3]);
        // The scheme color is applied first; the last line replaces it with the text-theme color,
        // so only the tint keeps the scheme color.
        setTextColor(colorPrimary);
        // From Lollipop on the framework's background tint is set; older versions go through the
        // AppCompat support tint.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setBackgroundTintList(findActivity(context).generateColorStateList(colorPrimary));
        else {
            setSupportBackgroundTintList(findActivity(context).generateColorStateList(colorPrimary));
        }
        setTextColor(mColorStyles.getTextColorByTextThemeIndex(mAppSettingsModel.getSelectedTextThemeIndex()));
    }

    /**
     * Follows getBaseContext links until a BaseActivity turns up, stopping when a wrapper returns
     * itself; failing that, the original context is cast, which throws ClassCastException if it is
     * not a BaseActivity.
     */
    private static BaseActivity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof BaseActivity) {
                return (BaseActivity) current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                break;
            }
            current = base;
        }
        return (BaseActivity) context;
    }

    private void init(Context context){
        // The layout editor keeps the XML styling.
        if (isInEditMode()) {
            return;
        }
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

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the context delivered with the broadcast, whereas the attach path passes
            // getContext().
            setColor(context);
        }
    };

    private void processAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TextSizeParam, 0, 0);

        try {
            // The attribute's int indexes SettingsType.values, 0 when absent; an out-of-range
            // value throws ArrayIndexOutOfBoundsException, and the finally block still recycles.
            settingsType = SettingsType.values[a.getInt(4, 0)];
        } finally {
            a.recycle();
        }
    }
}
