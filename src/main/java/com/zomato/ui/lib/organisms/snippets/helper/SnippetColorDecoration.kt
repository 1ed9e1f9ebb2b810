/*
 * Reserves a fixed gap below the rows the callback picks and paints that gap in one colour.
 * getItemOffsets makes the gap during layout, and onDraw, which runs before the rows are drawn,
 * fills the same band for each attached child. Both passes ask the callback by adapter position,
 * so its answers must match between them.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds [extraSpace] px below the rows the [callback] names, filled with [color]. */
class SnippetColorDecoration(
    private val callback: Callback,
    private val extraSpace: Int,
    color: Int,
    context: Context,
) : RecyclerView.ItemDecoration() {

    interface Callback {
        fun shouldAddExtraSpace(position: Int): Boolean
    }

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Assigns rather than adds to the bottom offset, so any bottom value already in outRect is
        // replaced. A row without an adapter position gets no gap.
        if (position != RecyclerView.NO_POSITION && callback.shouldAddExtraSpace(position)) outRect.bottom = extraSpace
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && callback.shouldAddExtraSpace(position)) {
                // The band spans the child's own left and right edges and fills the gap made in
                // getItemOffsets. For example, a child ending at y=300 with extraSpace 24 gets a
                // band from 300 to 324.
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + extraSpace).toFloat(), paint)
            }
        }
    }
}
