/*
 * A plain View used as a themed color block: its background follows the text theme of the settings
 * entry named by its settingsType attribute. The constructors read the attribute and apply the
 * color. The color is applied again on each attach and on every broadcast matching
 * SettingsUtils.INTENT_FILTER while attached. The receiver is unregistered on detach.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsType;
import com.melnonix.sttm.utils.settings.SettingsUtils;
import com.melnonix.sttm.utils.settings.TextTheme;

public class TextThemeView extends View {

    private String settingsType = "VIEW_SETTINGS";

    public TextThemeView(Context context) {
        super(context);
        // The context-only constructor keeps settingsType at "VIEW_SETTINGS".
        init(context);
    }

    public TextThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        processAttributes(context, attrs);
        init(context);
    }

    public TextThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        processAttributes(context, attrs);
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

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the view's context, not the broadcast's.
            setColor(getContext());
        }
    };

    private void setColor(Context context) {

        // Construction, attach and broadcasts all go through this check, so the layout editor
        // never reads settings.
        if (isInEditMode()) return;

        AppSettingsModel appSettingsModel = AppSettingsManager.getInstance().getSettings(settingsType);

        int selectedTextTheme = appSettingsModel.getSelectedTextThemeIndex();

        // Sepia and night reuse the theme's text color as the background, and white uses the
        // lightGrey resource instead. Any other index leaves the background unchanged.
        switch (selectedTextTheme) {
            case TextTheme.SEPIA:
            case TextTheme.NIGHT:
                setBackgroundColor(new ColorStyles(context).getTextColorByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex()));
                break;

            case TextTheme.WHITE:
                setBackgroundColor(getResources().getColor(R.color.lightGrey));
                break;
        }
    }

    private void processAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TextSizeParam,
                0, 0);

        try {
            // Index 0 when the attribute is absent; an out-of-range index throws
            // ArrayIndexOutOfBoundsException.
            settingsType = SettingsType.values[a.getInt(R.styleable.TextSizeParam_settingsType, 0)];
        } finally {
            a.recycle();
        }
    }
}
