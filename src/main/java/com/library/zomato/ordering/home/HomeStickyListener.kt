/*
 * Updates a HomeListFragment's header when the sticky container changes. When the header is
 * hidden, home V5 gets a white background and nano shadow elevation. Otherwise it gets the theme's
 * window background and zero elevation. Header id changes go to updateStickyHeader with false.
 */
package com.library.zomato.ordering.home

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.sticky.StickyHeadContainer

class HomeStickyListener(private val fragment: HomeListFragment) : StickyHeadContainer.StickyStateListener {
    override fun onStickyStateChanged(hidden: Boolean) {
        // Nothing is reset when hidden is false, so the last colour and elevation stay in place.
        if (hidden) {
            fragment.apply {
                if (isHomeV5Enabled()) {
                    headerBackground?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                    headerShadow?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
                } else {
                    headerBackground?.setBackgroundColor(
                        ResourceUtils.getColorFromAttr(
                            android.R.attr.windowBackground
                        )
                    )
                    headerShadow?.elevation = ResourceUtils.getDimension(R.dimen.dimen_0)
                }
            }
        }
    }

    override fun onStickyHeaderChanged(headerId: Int) {
        fragment.updateStickyHeader(headerId, false)
    }
}
