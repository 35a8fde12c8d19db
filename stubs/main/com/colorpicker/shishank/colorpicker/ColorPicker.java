// Stand-in for the "colorpicker" library (com.colorpicker.shishank.colorpicker), which no Maven
// registry serves: shows a colour image (a gradient drawable); touching it picks the colour that
// the gradient gives at the finger and tells the listener.
package com.colorpicker.shishank.colorpicker;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ColorPicker extends View {
    public interface ColorSelectedListener {
        void onColorSelected(int color, boolean fromUser);
    }

    private GradientDrawable image;
    private ColorSelectedListener listener;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float markerX = -1;
    private float markerY = -1;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Shows the given drawable as the image to pick from. */
    public void setGradientView(@DrawableRes int drawableRes) {
        image = (GradientDrawable) ContextCompat.getDrawable(getContext(), drawableRes);
        markerX = -1;
        invalidate();
    }

    public void setColorSelectedListener(ColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(240 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        image.setBounds(0, 0, getWidth(), getHeight());
        image.draw(canvas);
        if (markerX >= 0) {
            int color = colorAt(markerX, markerY);
            // The ring is drawn in black on light colours and white on dark ones.
            markerPaint.setColor(Color.red(color) + Color.green(color) + Color.blue(color) > 384 ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(markerX, markerY, 8 * getResources().getDisplayMetrics().density, markerPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        markerX = Math.max(0, Math.min(getWidth() - 1, event.getX()));
        markerY = Math.max(0, Math.min(getHeight() - 1, event.getY()));
        invalidate();
        int color = colorAt(markerX, markerY);
        if (listener != null && Color.alpha(color) > 0) {
            listener.onColorSelected(color, true);
        }
        return true;
    }

    /** The colour the gradient paints at (x, y): none outside an oval; its colours spread evenly round
     *  the centre (sweep, from three o'clock clockwise) or from left to right (linear). */
    private int colorAt(float x, float y) {
        float w = getWidth();
        float h = getHeight();
        float dx = x - w / 2;
        float dy = y - h / 2;
        if (image.getShape() == GradientDrawable.OVAL && 4 * (dx * dx / (w * w) + dy * dy / (h * h)) > 1) {
            return Color.TRANSPARENT;
        }
        float fraction = image.getGradientType() == GradientDrawable.SWEEP_GRADIENT
                ? (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360 / 360) : x / w;
        int[] colors = image.getColors();
        float position = fraction * (colors.length - 1);
        int i = Math.min((int) position, colors.length - 2);
        return (Integer) new ArgbEvaluator().evaluate(position - i, colors[i], colors[i + 1]);
    }
}
