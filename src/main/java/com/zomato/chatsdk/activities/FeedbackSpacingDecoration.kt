/*
 * Spaces out list items on the feedback screen. Every item gets base spacing on its left and right
 * and extra spacing below it, and only the item at adapter position 0 also gets extra spacing on
 * top.
 */
package com.zomato.chatsdk.activities

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.init.ChatUiInitializer

class FeedbackSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so such a
        // view gets no top offset.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = ChatUiInitializer.getDimen(R.dimen.sushi_spacing_extra)
        }
        outRect.left = ChatUiInitializer.getDimen(R.dimen.sushi_spacing_base)
        outRect.right = ChatUiInitializer.getDimen(R.dimen.sushi_spacing_base)
        outRect.bottom = ChatUiInitializer.getDimen(R.dimen.sushi_spacing_extra)
    }
}
