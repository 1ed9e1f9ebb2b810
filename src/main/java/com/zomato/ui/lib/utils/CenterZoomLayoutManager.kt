package com.zomato.ui.lib.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal row whose card at the centre is drawn at full size and the others smaller, by
 * [shrinkAmount] at [shrinkDistance] of the row's width from the centre and beyond.
 */
open class CenterZoomLayoutManager @JvmOverloads constructor(
    context: Context,
    private val shrinkAmount: Float = 0.15f,
    private val shrinkDistance: Float = 0.9f,
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val midpoint = width / 2f
        val end = shrinkDistance * midpoint
        if (end <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = min(end, abs(midpoint - childMidpoint))
            val scale = 1f - shrinkAmount * distance / end
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
