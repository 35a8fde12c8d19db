// Stand-in for the "colorpicker" library (com.colorpicker.shishank.colorpicker), which no Maven
// registry serves: shows a colour image (palette or gradient drawable); touching it picks the
// colour under the finger and tells the listener.
package com.colorpicker.shishank.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ColorPicker extends View {
    public interface ColorSelectedListener {
        void onColorSelected(int color, boolean fromUser);
    }

    private Drawable image;
    private Bitmap bitmap;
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
        image = ContextCompat.getDrawable(getContext(), drawableRes);
        bitmap = null;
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
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        bitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            image.setBounds(0, 0, getWidth(), getHeight());
            image.draw(new Canvas(bitmap));
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (markerX >= 0) {
            int color = bitmap.getPixel((int) markerX, (int) markerY);
            // The ring is drawn in black on light colours and white on dark ones.
            markerPaint.setColor(Color.red(color) + Color.green(color) + Color.blue(color) > 384 ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(markerX, markerY, 8 * getResources().getDisplayMetrics().density, markerPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        markerX = Math.max(0, Math.min(getWidth() - 1, event.getX()));
        markerY = Math.max(0, Math.min(getHeight() - 1, event.getY()));
        invalidate();
        int color = bitmap.getPixel((int) markerX, (int) markerY);
        if (listener != null && Color.alpha(color) > 0) {
            listener.onColorSelected(color, true);
        }
        return true;
    }
}
