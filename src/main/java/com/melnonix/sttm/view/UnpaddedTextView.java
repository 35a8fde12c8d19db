/*
 * Draws a CharSequence through a cached Layout built by StaticLayoutCompat, offset only by the
 * view's own padding. init reads the text, size, color, alignment, max lines and font from styled
 * attributes into one shared TextPaint. Setters that change the text's geometry clear the cached
 * layout through requestLayoutIfPossible, while a color change only redraws. onMeasure rebuilds
 * the layout from either the measured text width or the given width, and onDraw paints whatever
 * layout the last measure left, drawing nothing when there is none.
 */
package com.melnonix.sttm.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.text.StaticLayoutCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unpadded text view - draws text without the font padding.
 *
 * XML attributes supply the text, text color, text size, font resource,
 * layout alignment (normal, opposite or center) and the maximum number of lines.
 */
public class UnpaddedTextView extends View {
    private CharSequence text;
    /**
     * Cached layout; null means it must be rebuilt, and only makeNewLayout, reached from
     * onMeasure, rebuilds it.
     */
    private Layout layout;
    private TextPaint textPaint;
    public static final int LAYOUT_ALIGNMENT_NORMAL = 0;
    public static final int LAYOUT_ALIGNMENT_OPPOSITE = 1;
    public static final int LAYOUT_ALIGNMENT_CENTER = 2;
    @LayoutAlignment
    private int layoutAlignment = LAYOUT_ALIGNMENT_NORMAL;
    /**
     * No line limit by default; init passes this value as the fallback, so it survives when the
     * attribute is absent.
     */
    private int maxLines = Integer.MAX_VALUE;

    @IntDef({LAYOUT_ALIGNMENT_NORMAL, LAYOUT_ALIGNMENT_OPPOSITE, LAYOUT_ALIGNMENT_CENTER})
    @Retention(RetentionPolicy.RUNTIME)
    @interface LayoutAlignment {
    }

    public UnpaddedTextView(final Context context) {
        super(context);
        init(context, null);
    }

    public UnpaddedTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public UnpaddedTextView(final Context context, final AttributeSet attributeSet, final int defStyleAttrs) {
        super(context, attributeSet, defStyleAttrs);
        init(context, attributeSet);
    }

    private void init(final Context context, final AttributeSet attributeSet) {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Density only feeds the default text size of 16 times density, e.g. 48 px at density 3.0.
        final float scale = getResources().getDisplayMetrics().density;

        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attributeSet, R.styleable.UnpaddedTextView, 0, 0);

        CharSequence cs = a.getText(1);
        // A missing text attribute becomes an empty string, so onMeasure and makeNewLayout can
        // call toString() and length() without a null check.
        if (cs == null) {
            cs = "";
        }
        text = cs;

        textPaint.setTextSize(a.getDimension(5, 16 * scale));
        textPaint.setColor(a.getColor(3, Color.BLACK));

        // Any int is stored here; a value outside the three constants only fails later, when
        // getLayoutAlignment throws during measure.
        layoutAlignment = a.getInt(2, LAYOUT_ALIGNMENT_NORMAL);

        maxLines = a.getInt(0, maxLines);

        final int fontId = a.getResourceId(4, -1);
        // Without a positive font resource id the paint keeps its default typeface, and the
        // absence is reported rather than thrown.
        if (fontId > 0) {

            // Fonts are not loaded in edit mode
            if (!isInEditMode()) {

                final Typeface typeface = ResourcesCompat.getFont(context, fontId);
                if (typeface == null) {
                    // A font that fails to load is reported to Crashlytics and the default
                    // typeface stays in use.
                    FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Can't load font"));
                } else {
                    textPaint.setTypeface(typeface);
                }
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Font not set"));
        }
        // Recycled after the last read; the TypedArray must not be touched past this point.
        a.recycle();
    }

    /**
     * A typeface changes glyph widths, so the cached layout is cleared and re-measured as well as
     * redrawn.
     */
    public void setFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        requestLayoutIfPossible();
        invalidate();
    }

    /**
     * Color does not change geometry, so the cached layout is kept and only a redraw is requested;
     * the layout draws with this same paint object.
     */
    public void setTextColor(final int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setText(final CharSequence cs) {
        // Only the same reference returns early; an equal but distinct CharSequence still clears
        // the layout and triggers a relayout.
        if (text == cs) {
            return;
        }
        text = cs;
        if (text == null) {
            text = "";
        }
        requestLayoutIfPossible();
        invalidate();
    }

    public CharSequence getText() {
        return text;
    }

    public Layout getLayout() {
        return layout;
    }

    /**
     * Set the default text size to the given value, interpreted as "scaled
     * pixel" units.  This size is adjusted based on the current density and user
     * font size preference.
     *
     * @param size The scaled pixel size.
     */
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Set the default text size to a given unit and value. See {@link
     * TypedValue} for the possible dimension units.
     *
     * @param unit  The desired dimension unit.
     * @param size  The desired size in the given units.
     */
    public void setTextSize(int unit, float size) {
        setTextSizeInternal(unit, size);
    }

    /**
     * Converts to pixels with the context's display metrics, or the system's when there is no
     * context; e.g. 14 sp at density 2.0 and font scale 1.0 gives 28 px.
     */
    private void setTextSizeInternal(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();

        setRawTextSize(TypedValue.applyDimension(
                unit, size, r.getDisplayMetrics()));
    }

    /*
     * Sets the text size to the specified value (in pixels), without adjusting for
     * display density.
     */
    private void setRawTextSize(float size) {
        // An unchanged pixel size skips the relayout and redraw.
        if (size != textPaint.getTextSize()) {
            textPaint.setTextSize(size);
            requestLayoutIfPossible();
            invalidate();
        }
    }


    public void setLayoutAlignment(@LayoutAlignment int alignment) {
        layoutAlignment = alignment;
        requestLayoutIfPossible();
        invalidate();
    }

    /**
     * Maps the three int constants to Layout.Alignment; any other value throws
     * IllegalArgumentException.
     */
    private Layout.Alignment getLayoutAlignment(@LayoutAlignment final int alignment) {
        switch (alignment) {
            case LAYOUT_ALIGNMENT_NORMAL:
                return Layout.Alignment.ALIGN_NORMAL;
            case LAYOUT_ALIGNMENT_OPPOSITE:
                return Layout.Alignment.ALIGN_OPPOSITE;
            case LAYOUT_ALIGNMENT_CENTER:
                return Layout.Alignment.ALIGN_CENTER;
            default:
                throw new IllegalArgumentException();
        }
    }

    private void makeNewLayout(int width) {
        // Width goes negative when padding exceeds the space given; it is clamped to 0 before
        // building.
        if (width < 0) {
            width = 0;
        }
        // Lays out the whole text with the shared paint, passing the width twice together with
        // TruncateAt.END and maxLines.
        layout = StaticLayoutCompat.INSTANCE.create(text, 0, text.length(), textPaint, width,
                getLayoutAlignment(layoutAlignment),
                1.0f,
                0.0f,
                true,
                TextUtils.TruncateAt.END,
                width,
                maxLines
        );
    }

    /**
     * Clears the cache first so the next measure rebuilds it; requestLayout is skipped while a
     * layout pass is already running.
     */
    private void requestLayoutIfPossible() {
        layout = null;
        if (!isInLayout()) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);


        // Without an exact width, the desired width is the text's single-line pixel width plus
        // horizontal padding.
        if (widthMeasureMode != MeasureSpec.EXACTLY) {
            final String tmpStr = text.toString();
            final float textPixelWidth = textPaint.measureText(tmpStr);

            makeNewLayout((int)textPixelWidth);
            final int desiredWidth = layout.getWidth() + getPaddingLeft() + getPaddingRight();
            // Over an AT_MOST limit the layout is dropped and width stays at the limit so the text
            // wraps; e.g. text 300 px, padding 10 + 10, limit 200: desired 320 exceeds 200, width
            // stays 200 and the layout is rebuilt at 180.
            if (widthMeasureMode == MeasureSpec.AT_MOST && desiredWidth > width) {
                layout = null;
            } else {
                width = desiredWidth;
            }
        }

        // Space left for text inside the padding; it may be negative, which makeNewLayout clamps.
        final int layoutWidth = width - (getPaddingLeft() + getPaddingRight());

        // A layout kept from an earlier pass is reused only while its width still matches.
        if (layout != null && layout.getWidth() != layoutWidth) {
            layout = null;
        }

        if (layout == null) {
            makeNewLayout(layoutWidth);
        }

        // Unless the height is exact, it is the layout's height plus vertical padding, capped by
        // an AT_MOST limit and taken whole when UNSPECIFIED.
        if (heightMeasureMode != MeasureSpec.EXACTLY) {
            final int desiredHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom();
            if (heightMeasureMode == MeasureSpec.AT_MOST) {
                height = Math.min(desiredHeight, height);
            } else {
                height = desiredHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The text is offset by padding alone, so the first line starts right at the top padding
        // edge.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (layout != null) {
            layout.draw(canvas);
        }
        canvas.restore();
    }
}
