package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the rows of an address list: [sidePadding] on both sides, [verticalPadding] between rows. */
class SpacingItemDecoration(private val sidePadding: Int, private val verticalPadding: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = sidePadding
        outRect.right = sidePadding
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = verticalPadding
    }
}
