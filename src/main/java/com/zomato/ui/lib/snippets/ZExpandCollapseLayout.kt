package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A rail that folds away as the list under it scrolls down and unfolds as it scrolls back up.
 * A fast scroll up, or reaching the list's top, unfolds it at once.
 */
open class ZExpandCollapseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** How much of the rail is folded away, in px (0 = fully shown). */
    var collapsedBy: Int = 0
        private set
    private var fullHeight: Int = 0
    private val expandVelocity = (24 * resources.displayMetrics.density).toInt()

    /** A scroll up by more than the threshold in one step unfolds the rail outright. */
    fun shouldExpand(dy: Int): Boolean = dy < -expandVelocity && collapsedBy > 0

    fun expand() = applyCollapse(0)

    fun reset() = applyCollapse(0)

    /** Follows a scroll of [dy] px; at the list's top the rail is always fully shown. */
    fun onScroll(dy: Int, isAtTop: Boolean) {
        if (isAtTop) {
            applyCollapse(0)
            return
        }
        if (fullHeight == 0) fullHeight = height
        applyCollapse((collapsedBy + dy).coerceIn(0, fullHeight))
    }

    private fun applyCollapse(value: Int) {
        if (value == collapsedBy) return
        collapsedBy = value
        val lp = layoutParams ?: return
        lp.height = if (value == 0) ViewGroup.LayoutParams.WRAP_CONTENT else fullHeight - value
        layoutParams = lp
    }
}
