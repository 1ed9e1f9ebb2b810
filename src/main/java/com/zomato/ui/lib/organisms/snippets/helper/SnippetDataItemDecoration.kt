/*
 * Adds per-row spacing taken from each row's decoration data. For every laid-out row it asks the
 * provider by adapter position, then grows the row's offsets on whichever sides the spacing config
 * sets.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.SnippetDecorationData

/** Keeps the space each row's [SnippetDecorationData] asks for around it. */
class SnippetDataItemDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun getItemDecorationData(position: Int): SnippetDecorationData?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Returns early, leaving outRect untouched, when the row has no data or no spacing config.
        // Each side that is set is added, and start and end map to left and right whatever the
        // layout direction.
        val spacing = provider.getItemDecorationData(position)?.itemSpacingConfig ?: return
        spacing.top?.let { outRect.top += it }
        spacing.bottom?.let { outRect.bottom += it }
        spacing.start?.let { outRect.left += it }
        spacing.end?.let { outRect.right += it }
    }
}
