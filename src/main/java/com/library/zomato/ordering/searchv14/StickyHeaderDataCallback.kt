package com.library.zomato.ordering.searchv14

import android.view.View
import com.zomato.ui.android.sticky.StickyHeadContainer

/**
 * The pinned header shows only while it sticks; when its row changes, the refresh registered for
 * that row's data type runs.
 */
class StickyHeaderDataCallback(private val fragment: SearchV14Fragment) : StickyHeadContainer.DataCallback {
    override fun onStickyStateChanged(isSticky: Boolean) {
        fragment.stickyHeadContainer?.visibility = if (isSticky) View.VISIBLE else View.INVISIBLE
    }

    override fun onDataChange(position: Int) {
        val item = fragment.getAdapter().items.getOrNull(position) ?: return
        fragment.stickyViewsActionMap[item.javaClass]?.invoke()
    }
}
