package com.zomato.ui.android.mvvm.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal card list: [edgeSpacing] before the first and after the last card,
 * [itemSpacing] between neighbours.
 */
class SmartMenuRvItemDecoration(private val edgeSpacing: Int, private val itemSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        outRect.left = if (position == 0) edgeSpacing else itemSpacing
        outRect.right = if (position == last) edgeSpacing else 0
    }
}
