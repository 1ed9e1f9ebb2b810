/*
 * Lets the span grid layout manager read items from the fragment's adapter by position.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class WriteReviewItemProvider(
    val fragment: WriteReviewFragment
) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(positionInAdapter: Int): Any? {
        // Yields null when the fragment has no adapter.
        return fragment.adapter?.getItem(positionInAdapter) as UniversalRvData?
    }
}
