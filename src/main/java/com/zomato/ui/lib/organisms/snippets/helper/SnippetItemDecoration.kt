/*
 * Draws a divider beneath the rows the provider picks. getItemOffsets reserves the provider's
 * divider height under each such row, and onDraw paints a rectangle of that height and the
 * provider's colour into the gap. Both passes ask shouldShowDivider by adapter position, so the
 * provider must answer the same way in each. The class is open, and subclasses inherit both
 * passes.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws a divider under each row whose position the provider asks one for. */
open class SnippetItemDecoration(val provider: ConfigProvider) : RecyclerView.ItemDecoration() {

    interface ConfigProvider {
        fun shouldShowDivider(position: Int): Boolean
        fun getDividerHeight(): Int
        fun getDividerColor(): Int
    }

    /**
     * One Paint is reused for every draw, and its colour is reset from the provider at the start
     * of each onDraw pass.
     */
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && provider.shouldShowDivider(position)) {
            outRect.bottom += provider.getDividerHeight()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = provider.getDividerColor()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !provider.shouldShowDivider(position)) continue
            val top = child.bottom.toFloat()
            // The divider spans the parent's inner width, not the child's bounds, and starts at
            // the child's bottom. For example, a width of 1080 with 16 px padding on each side
            // draws from x=16 to x=1064.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + provider.getDividerHeight(), paint)
        }
    }
}
