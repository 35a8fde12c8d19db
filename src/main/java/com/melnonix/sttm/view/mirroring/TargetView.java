/*
 * Shows a live, scaled copy of another view by drawing that view into its own canvas.
 * setSourceView keeps the source only through a WeakReference and hooks a draw listener on the
 * source's ViewTreeObserver, so each draw of the source invalidates this view. Attach and detach
 * add or remove that listener again. onDraw fits the source's measured size into this view's
 * measured size, keeping the aspect ratio and centering the result.
 */
package com.melnonix.sttm.view.mirroring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Mirrors a source view: draws the source view scaled to fit and centered,
 * and redraws whenever the source view draws.
 */
public class TargetView extends View {

    private final RectF src = new RectF();
    private final RectF dst = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint();
    /**
     * Weak, so this view does not keep the source alive; a cleared reference acts like no source
     * at all.
     */
    private WeakReference<View> weakSourceView;
    /**
     * A single listener instance, so the exact object added can later be removed.
     */
    private final ViewTreeObserver.OnDrawListener drawListener = this::invalidate;

    public TargetView(Context context) {
        super(context);
    }

    public TargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getSourceViewLayout() {
        final WeakReference<View> wSourceView = this.weakSourceView;
        return wSourceView == null ? null : wSourceView.get();
    }

    public void setSourceView(View view) {
        // The listener comes off the previous source before switching, so the old source no longer
        // triggers redraws.
        final View oldView = getSourceViewLayout();
        if (oldView != null) {
            oldView.getViewTreeObserver().removeOnDrawListener(drawListener);
        }

        weakSourceView = view == null ? null : new WeakReference<View>(view);

        if (view != null) {
            view.getViewTreeObserver().addOnDrawListener(drawListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final View srcView = getSourceViewLayout();
        if (srcView != null) {
            // Removing first keeps the listener from being registered twice when the source was
            // set while already attached.
            srcView.getViewTreeObserver().removeOnDrawListener(drawListener);
            srcView.getViewTreeObserver().addOnDrawListener(drawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        final View srcView = getSourceViewLayout();
        if (srcView != null) {
            srcView.getViewTreeObserver().removeOnDrawListener(drawListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final View srcView = getSourceViewLayout();
        if (srcView == null) {
            return;
        }

        canvas.save();

        final float srcWidth = srcView.getMeasuredWidth();
        final float srcHeight = srcView.getMeasuredHeight();

        final float dstWidth = this.getMeasuredWidth();
        final float dstHeight = this.getMeasuredHeight();

        // One scale factor that fits both dimensions; e.g. a 400x200 source in a 200x200 view
        // gives min(0.5, 1.0) = 0.5.
        final float scale = Math.min(dstWidth / srcWidth, dstHeight / srcHeight);

        // Splits the leftover space evenly; in the example the scaled 200x100 image leaves dx = 0
        // and dy = (200 - 100) / 2 = 50.
        final float dx = (dstWidth - srcWidth * scale) / 2;
        final float dy = (dstHeight - srcHeight * scale) / 2;

        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        srcView.draw(canvas);

        canvas.restore();
    }
}
