/*
 * Shows at most one of up to three children, picked by the current state, and sets the others to
 * GONE. Each child declares its role through the layout_state attribute, which is read by the
 * private LayoutParams that the generateLayoutParams overrides create. addView stores the child
 * under that role, and both adding a child and assigning state rerun updateViews. The starting
 * state comes from the StateLayout styleable.
 */
package com.melnonix.sttm.modern.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IntDef
import com.melnonix.sttm.R
import kotlin.annotation.AnnotationRetention
import kotlin.properties.Delegates

class StateLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The values double as indices into views, so their order must match emptyView, progressView,
     * contentView.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [State.EMPTY, State.PROGRESS, State.CONTENT])
    annotation class State {
        companion object {
            const val EMPTY = 0
            const val PROGRESS = 1
            const val CONTENT = 2
        }
    }

    /**
     * Every assignment re-applies visibility, even when the value is unchanged. Defaults to EMPTY.
     */
    @State
    var state: Int by Delegates.observable(State.EMPTY) { _, _, _ ->
        updateViews()
    }

    private var emptyView: View? = null
    private var progressView: View? = null
    private var contentView: View? = null

    /**
     * Assigning state here fires the observer before any child exists, so updateViews only meets
     * nulls. A missing attribute gives 0, which is EMPTY.
     */
    init {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.StateLayout,
                0,
                0
        ).apply {
            state = getInt(0, 0)
        }.recycle()
    }

    private val views
        get() = listOf(
                emptyView,
                progressView,
                contentView
        )

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        (params as LayoutParams).apply {
            // Inside apply, state resolves to the child's LayoutParams.state, not the layout's
            // own. A later child with the same value replaces the stored reference.
            when (state) {
                State.EMPTY -> emptyView = child
                State.PROGRESS -> progressView = child
                State.CONTENT -> contentView = child
            }
        }

        updateViews()
    }

    /**
     * For state PROGRESS (1), index 1 becomes VISIBLE and indices 0 and 2 become GONE. Null slots
     * are skipped, and a state outside 0..2 hides every child.
     */
    internal fun updateViews() {
        views.forEachIndexed { i, view ->
            view?.visibility = if (i == state) VISIBLE else GONE
        }
    }

    /**
     * With null attributes, state reads as 0, so a child added this way counts as the empty view.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams = LayoutParams(context, null)

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = LayoutParams(context, attrs)

    private class LayoutParams(c: Context, attrs: AttributeSet?) : FrameLayout.LayoutParams(c, attrs) {
        @State
        val state: Int

        init {
            c.theme.obtainStyledAttributes(
                    attrs,
                    intArrayOf(R.attr.layout_state),
                    0,
                    0
            ).apply {
                state = getInt(0, 0)
            }.recycle()
        }
    }
}
