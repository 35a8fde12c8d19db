/*
 * A text view that themes its color, font and optional size from the settings entry named by its
 * settingsType attribute, which defaults to "VIEW_SETTINGS". The constructors read TextSizeParam
 * attributes, then init applies the color, the gurakh2 font and the size. init runs again on each
 * attach and returns at once in the layout editor's edit mode. A receiver registered on attach
 * reapplies color and size when SettingsUtils.isForSettings accepts a broadcast for settingsType.
 * The text color is either the theme color unchanged or, for the sepia, night and white themes,
 * that color with its alpha reduced by a factor that depends on isGurbaniType.
 */
package com.melnonix.sttm.view.normal_views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.Constants;
import com.melnonix.sttm.utils.settings.SettingsType;
import com.melnonix.sttm.utils.settings.SettingsUtils;
import com.melnonix.sttm.utils.settings.TextTheme;

public class TextThemeFotTextView extends AppCompatTextView {

    /**
     * Replaced in processAttributes by the SettingsType.values entry at the settingsType
     * attribute's index, which is 0 when the attribute is absent; an index outside that array
     * throws.
     */
    private String settingsType = "VIEW_SETTINGS";
    private boolean isTextSizeParam = false;
    /**
     * This default survives only the context-only constructor; processAttributes assigns
     * getString's result, which is null when the attribute is absent.
     */
    private String scaleFactor = "scaleFactorDefault";
    private boolean isGurbaniType = false;
    /**
     * When true, the theme color is applied at full strength instead of being faded.
     */
    private boolean isAddingResource = false;

    public TextThemeFotTextView(Context context) {
        super(context);
        init();
    }

    public TextThemeFotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        processAttributes(context, attrs);
        init();
    }

    public TextThemeFotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        processAttributes(context, attrs);
        init();
    }

    public void init() {
        if (isInEditMode()) return;

        setColor();
        setFont();
        setTextSize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, SettingsUtils.INTENT_FILTER);

        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            getContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // receiver was not registered
        }
        super.onDetachedFromWindow();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts for this view's settingsType trigger a refresh. The font
            // is not reapplied here.
            if (SettingsUtils.isForSettings(intent, settingsType)) {
                setColor();
                setTextSize();
            }
        }
    };

    private void setColor() {
        AppSettingsModel appSettingsModel = AppSettingsManager.getInstance().getSettings(settingsType);
        ColorStyles colorStyles = new ColorStyles(getContext());
        int textColor = colorStyles.getTextColorByTextThemeIndex(appSettingsModel.getSelectedTextThemeIndex());

        if (isAddingResource) {
            setTextColor(textColor);
        } else {
            // A theme index other than SEPIA, NIGHT or WHITE matches no case, so the text keeps
            // whatever color it already had.
            switch (appSettingsModel.getSelectedTextThemeIndex()) {
                case TextTheme.SEPIA:
                case TextTheme.NIGHT:
                    setTextColorForGurmukhiAndPunjabi(textColor, 0.9f, 0.65f);
                    break;
                case TextTheme.WHITE:
                    setTextColorForGurmukhiAndPunjabi(textColor, 0.7f, 0.55f);
                    break;
            }
        }
    }

    /**
     * Chooses the gurmukhiAlpha factor when isGurbaniType is set and punjabiAlpha otherwise; on
     * the night theme that is 0.9 versus 0.65.
     */
    private void setTextColorForGurmukhiAndPunjabi(int color, float gurmukhiAlpha, float punjabiAlpha) {
        if (isGurbaniType) {
            setTextColor(adjustAlpha(color, gurmukhiAlpha));
        } else {
            setTextColor(adjustAlpha(color, punjabiAlpha));
        }
    }

    public void setFont() {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.gurakh2);
        setTypeface(typeface);
    }

    /**
     * Takes the stored size, multiplies it by a constant for "scaleFactorBig" or
     * "scaleFactorLarge", and passes it to TextView's setTextSize(float), which reads it as scaled
     * pixels. It does nothing unless isTextSizeSetting was true.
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
            isGurbaniType = a.getBoolean(R.styleable.TextSizeParam_isGurbaniType, false);
            isAddingResource = a.getBoolean(R.styleable.TextSizeParam_isAddingResource, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Scales only the alpha channel and keeps RGB; for an opaque color (alpha 255) and factor
     * 0.65, 255 * 0.65 = 165.75 rounds to 166.
     */
    private int adjustAlpha(int color, float alpha) {
        int alphaValue = Math.round(Color.alpha(color) * alpha);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alphaValue, red, green, blue);
    }
}
