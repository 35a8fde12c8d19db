/*
 * A button that draws a rounded background tinted with one color, and switches to a separate
 * disabled drawable tinted with btn_disabled whenever it is disabled. The color comes from the
 * ColoredButton styleable or from setBgColor. init fixes the tint mode, height and text size, then
 * picks the background from the current enabled state.
 */
package com.melnonix.sttm.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.melnonix.sttm.R;

public class ColorRoundButton extends AppCompatButton {

    /**
     * -1 is the ARGB int for opaque white. With MULTIPLY tinting, that leaves the drawable's own
     * colors unchanged.
     */
    protected int mBgColor = -1;

    public ColorRoundButton(Context context) {
        super(context);
        init(context);
    }

    public ColorRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        processAttributes(context, attrs);
        init(context);
    }

    public ColorRoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        processAttributes(context, attrs);
        init(context);
    }

    /**
     * Only stores the color. It appears after the next setMainBackground call, for example through
     * setEnabled(true).
     */
    public void setBgColor(int pBgColor) {
        mBgColor = pBgColor;
    }

    private void processAttributes(Context pContext, AttributeSet pAttrs) {
        TypedArray typedArray = pContext.getTheme().obtainStyledAttributes(pAttrs, R.styleable.ColoredButton, 0, 0);
        try {
            // Index 0 is the first attribute of the ColoredButton styleable; -1 is kept when that
            // attribute is not set.
            mBgColor = typedArray.getColor(0, -1);
        } finally {
            typedArray.recycle();
        }
    }
    public void init(Context context) {

        // Skipped in the layout editor preview, which leaves the default button look.
        if (isInEditMode()) {
            return;
        }

        // MULTIPLY blends the tint into the drawable's pixels instead of replacing them.
        setSupportBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.colored_btn_height));

        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        if (isEnabled()) {
            setMainBackground(context);
        } else {
            setDisabledBackground(context);
        }
    }

    public void setMainBackground(Context context) {
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_round_btn_bg));
        // A single empty state set matches every state, so the same color applies whether the
        // button is pressed, focused or idle.
        setSupportBackgroundTintList(new ColorStateList(
                new int[][]{new int[]{}},
                new int[]{mBgColor}
        ));
    }

    public void setDisabledBackground(Context context) {
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_round_btn_bg_disabled));
        setSupportBackgroundTintList(new ColorStateList(
                new int[][]{new int[]{}},
                new int[]{getResources().getColor(R.color.btn_disabled)}
        ));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the background in step with the enabled state after the first init.
        if (enabled) {
            setMainBackground(getContext());
        } else {
            setDisabledBackground(getContext());
        }
    }
}
