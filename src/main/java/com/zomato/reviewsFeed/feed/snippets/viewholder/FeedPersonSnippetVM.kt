package com.zomato.reviewsFeed.feed.snippets.viewholder

import com.zomato.reviewsFeed.feed.snippets.models.FeedPersonSnippetData

/** The bound state of a person card. */
class FeedPersonSnippetVM(var snippetData: FeedPersonSnippetData? = null) {
    /** The same as [snippetData]. */
    val data: FeedPersonSnippetData?
        get() = snippetData
}
