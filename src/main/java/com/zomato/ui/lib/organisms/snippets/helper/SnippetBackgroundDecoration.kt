/*
 * Paints per-row background colours under a recycler list's rows. It asks the provider for each
 * visible row's colour by adapter position, and the class is open so a subclass can replace the
 * drawing.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Paints each row's background colour (as the provider gives it) behind the row. */
open class SnippetBackgroundDecoration(val provider: ConfigProvider) : RecyclerView.ItemDecoration() {

    interface ConfigProvider {
        fun getBackgroundColor(position: Int): Int?
    }

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows being removed have no adapter position and are skipped.
            if (position == RecyclerView.NO_POSITION) continue
            paint.color = provider.getBackgroundColor(position) ?: continue
            // The band spans the list's full width, whatever the row's own width.
            c.drawRect(0f, child.top.toFloat(), parent.width.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
