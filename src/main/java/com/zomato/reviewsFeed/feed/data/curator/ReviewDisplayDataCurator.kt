package com.zomato.reviewsFeed.feed.data.curator

import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.reviewsFeed.review.display.data.ReviewUserSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns a reviews page's snippets into list items. [startIndex] is the position in the list of
 * the first item it curates.
 */
class ReviewDisplayDataCurator(val startIndex: Int) {

    /** The snippets' items in order; each reviewer row shows separators above and below as asked. */
    fun curate(snippets: List<SnippetResponseData>, showTopSeparator: Boolean, showBottomSeparator: Boolean): List<UniversalRvData> {
        val items = SearchResultCurator.curateSnippets(snippets)
        items.forEach {
            (it as? ReviewUserSnippetData)?.apply {
                this.showTopSeparator = showTopSeparator
                this.showBottomSeparator = showBottomSeparator
            }
        }
        return items
    }
}
