/*
 * Draws a styled drawable repeated in one horizontal row, each copy scaled to the content height
 * and the row centered within the padding. The drawable and tint are read from the DecorationView
 * styled attributes at construction, and setTintColor multiplies the drawable's colors by the
 * tint. Measurement reserves at least the drawable's intrinsic height, and draw fits as many whole
 * copies as the content width allows.
 */
package com.melnonix.sttm.modern.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.melnonix.sttm.R

class DecorationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val drawable: Drawable?
    private var tintColor: Int = Color.BLACK

    init {
        // Indexes 0 and 1 are the first and second attributes of the DecorationView styleable: the
        // drawable, and the tint, which defaults to black.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DecorationView, 0, 0)
        drawable = attributes.getDrawable(0)
        tintColor = attributes.getColor(1, Color.BLACK)
        attributes.recycle()

        // Applies the attribute tint to the drawable right after it is loaded.
        setTintColor(tintColor)
    }

    fun setTintColor(@ColorInt tintColor: Int) {
        this.tintColor = tintColor
        this.drawable?.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width takes the spec size whatever the spec mode.
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)

        // Example: a spec height of 10 with padding 4 and 4 leaves 2 for content; a 24px drawable
        // raises that to 24, giving 32.
        height -= paddingTop + paddingBottom
        height = Math.max(height, drawable?.intrinsicHeight ?: 0)
        height += paddingTop + paddingBottom

        setMeasuredDimension(width, height)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val drawable = this.drawable ?: return

        val availableWidth = measuredWidth - paddingStart - paddingEnd
        val availableHeight = measuredHeight - paddingTop - paddingBottom

        // Keeps the drawable's aspect ratio at the content height: a 30x15 drawable in a 20px-high
        // content area becomes 40 wide.
        val intrinsicWidth = drawable.intrinsicWidth * availableHeight / drawable.intrinsicHeight
        if (intrinsicWidth == 0) return

        // Only whole copies are drawn: with 100px of content width and 40px copies, the count is 2
        // and dx is (100-80)/2 = 10, which centers the row.
        val availableCount = availableWidth / intrinsicWidth
        val dx = (availableWidth - intrinsicWidth * availableCount) / 2

        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        canvas.translate(dx.toFloat(), 0F)

        for (i in 0 until availableCount) {
            // Bounds stay at the origin; the translation after each draw moves the next copy right
            // by one width.
            drawable.setBounds(0, 0, intrinsicWidth, availableHeight)
            drawable.draw(canvas)
            canvas.translate(intrinsicWidth.toFloat(), 0F)
        }
    }
}
