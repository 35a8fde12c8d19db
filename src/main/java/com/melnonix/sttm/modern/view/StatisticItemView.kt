/*
 * Shows one statistic card, filling it from a StatisticItem's type and animating its number. The
 * type supplies the icon, tints, text colours, pixel text sizes and description text; the
 * description is underlined when the type is clickable. setStatisticItem stores the item, which
 * the click handler reads, and replaces the running count-up animator. Taps reach the listener
 * only after an item has been set. updateUI separately retints the card background from the
 * current text theme.
 */
package com.melnonix.sttm.modern.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.model.statistic.StatisticItem
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.AppSettingsModel
import com.melnonix.sttm.utils.ColorStyles

class StatisticItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface OnStatisticItemClicked {
        fun onStatisticItemClicked(statisticItem: StatisticItem<*>)
    }

    var listener: OnStatisticItemClicked? = null
    private val settings: AppSettingsModel
        get() = AppSettingsManager.getInstance().getSettings(settingsType)
    private val settingsType = "SEHAJ_PAAT_SETTINGS"
    private val colorStyles = ColorStyles(context)

    /**
     * Null until setStatisticItem runs, which is why the click handler returns early.
     */
    private var item: StatisticItem<*>? = null
    /**
     * Kept so the next setStatisticItem can cancel an animation still writing the previous item's
     * number.
     */
    private var animator: ValueAnimator? = null

    private val backgroundView: View
    private val iconImageView: ImageView
    private val titleTextView: TextView
    private val subtitleTextView: TextView

    init {
        inflate(context, R.layout.view_statistic_item, this)
        backgroundView = findViewById(R.id.background_view)
        iconImageView = findViewById(R.id.icon_image_view)
        titleTextView = findViewById(R.id.title_text_view)
        subtitleTextView = findViewById(R.id.subtitle_text_view)

        setOnClickListener {
            // Taps are ignored while no listener or item is set.
            val listener = listener ?: return@setOnClickListener
            val item = item ?: return@setOnClickListener
            listener.onStatisticItemClicked(item)
        }
    }

    fun setStatisticItem(item: StatisticItem<*>) {
        this.item = item
        val viewType = item.type

        // getDimension returns pixels, so the sizes below are applied with COMPLEX_UNIT_PX.
        val titleTextSize = context.resources.getDimension(viewType.titleTextSize)
        val descriptionTextSize = context.resources.getDimension(viewType.descriptionTextSize)
        val iconBackgroundColor = ContextCompat.getColor(context, viewType.iconBackgroundColor)
        ViewCompat.setBackgroundTintList(iconImageView, ColorStateList.valueOf(iconBackgroundColor))
        iconImageView.setImageResource(viewType.icon)
        startAnimation(item)
        // Later animation frames replace this text with the formatted count.
        titleTextView.text = item.title
        titleTextView.setTextColor(ContextCompat.getColor(context, viewType.titleTextColor))
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        val descriptionStr = SpannableString(context.getString(viewType.description))
        if (viewType.clickable) {
            descriptionStr.setSpan(UnderlineSpan(), 0, descriptionStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        subtitleTextView.text = descriptionStr
        subtitleTextView.setTextColor(ContextCompat.getColor(context, viewType.descriptionTextColor))
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSize)
    }

    private fun startAnimation(item: StatisticItem<*>) {
        // Cancelling first matters for a reused view: the old animator would otherwise keep
        // writing the old item's value into the title.
        this.animator?.cancel()
        val animator =
            if (item.type == StatisticItem.Type.START_ANG || item.type == StatisticItem.Type.DAILY_AVERAGE || item.type == StatisticItem.Type.CURRENT_ANG) {
                // If the value is not an Int, no animator is created and the title stays
                // item.title.
                val value = item.value as? Int ?: return
                ValueAnimator.ofInt(0, value)
            } else if (item.type == StatisticItem.Type.PERCENTAGE_COMPLETE) {
                val value = item.value as? Float ?: return
                // The value is a fraction; for example, 0.42f animates toward 0.42 and is shown as
                // 42 below.
                ValueAnimator.ofFloat(0.0f, value)
            } else {
                null
            }
        this.animator = animator
        animator?.apply {
            duration = 1500
            addUpdateListener {
                if (item.type == StatisticItem.Type.START_ANG || item.type == StatisticItem.Type.DAILY_AVERAGE || item.type == StatisticItem.Type.CURRENT_ANG) {
                    // When format is null the title text is set to null on every frame.
                    titleTextView.text = item.format?.let { String.format(it, animatedValue as Int) }
                } else if (item.type == StatisticItem.Type.PERCENTAGE_COMPLETE) {
                    titleTextView.text =
                        item.format?.let { String.format(it, ((animatedValue as Float) * 100).toInt()) }
                }
            }
            start()
        }
    }

    fun updateUI() {
        val selectedTextThemeIndex = settings.selectedTextThemeIndex
        val textTint = colorStyles.getTextBackByTextThemeIndex(selectedTextThemeIndex)
        ViewCompat.setBackgroundTintList(backgroundView, ColorStateList.valueOf(textTint))
    }
}
