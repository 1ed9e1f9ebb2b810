package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data

/** A comment under a feed post; a tap on it goes to [interaction]. */
class FeedType11ViewHolder(itemView: View, val interaction: FeedType11Interaction?) : RecyclerView.ViewHolder(itemView) {

    var snippetData: FeedSnippetType11Data? = null
        private set

    fun bind(data: FeedSnippetType11Data?) {
        snippetData = data
    }

    interface FeedType11Interaction {
        fun onFeedType11LayoutClicked(data: FeedSnippetType11Data)
    }
}
