package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A page of a stack that expands over the list it was opened from; [D] is the data it shows and
 * [V] the view it expands from. At most one page of the app is the current, expanded one.
 */
open class ExpandablePageLayout<D, V> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isExpanded: Boolean = false

    val pageStateHelper = PageStateHelper(this)

    /** Keeps [page]'s place as the current page in step with whether it is expanded. */
    class PageStateHelper(private val page: ExpandablePageLayout<*, *>) {
        fun updateState() {
            updateCurrentPage(page, !page.isExpanded)
        }
    }

    companion object {
        /** The page now expanded, if any. */
        var currentPage: ExpandablePageLayout<*, *>? = null

        /** Makes [page] the current page, or, with [clear], stops it being the current one. */
        fun updateCurrentPage(page: ExpandablePageLayout<*, *>, clear: Boolean) {
            if (clear) {
                if (currentPage === page) currentPage = null
            } else {
                currentPage = page
            }
        }
    }
}
