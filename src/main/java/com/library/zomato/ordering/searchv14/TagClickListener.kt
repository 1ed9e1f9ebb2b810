/*
 * Click listener for a search tag that acts only on a scroll_to_top action: it tracks the click,
 * hides the scroll-to-top button, posts a scroll action to the recycler view and expands the app
 * bar.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.zomato.ui.atomiclib.data.TagData

class TagClickListener(private val tagData: TagData, private val fragment: SearchV14Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Tags without a click action, or with any other action type, are ignored.
        if (tagData.clickAction != null) {
            when (tagData.clickAction?.actionType) {
                "scroll_to_top" -> {
                    SearchTrackingHelper.trackTagClick(tagData, fragment.adapter, fragment.recyclerView)
                    fragment.scrollToTopButton?.visibility = View.GONE
                    // Posted, so it runs on a later pass of the UI thread rather than inside the
                    // click.
                    fragment.recyclerView?.post(androidx.activity.PostedActionRunnable(fragment, 27))
                    fragment.appBarLayout?.setExpanded(true)
                }
                else -> {
                }
            }
        }
    }
}
