package com.melnonix.sttm.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.melnonix.sttm.R;

public class ColorUtils {

    /**
     * Scales the colour's alpha by factor: 0.5 turns an opaque colour half transparent.
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * A filled shape with fully rounded ends: a circle on square bounds, a pill otherwise.
     */
    public static GradientDrawable createCircleColoredShape(int color, int strokeColor, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(1000f);
        shape.setStroke(strokeWidth, strokeColor);
        shape.setColor(color);
        return shape;
    }

    public static int getThemeColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }
}
