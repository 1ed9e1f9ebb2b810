package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType9Data
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's summary card; taps on the card or on its likes go to [interaction]. */
class FeedSnippetType9ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The bound state of the card. */
    class VM(var data: FeedSnippetType9Data? = null)

    var viewModel: VM? = VM()

    interface Interaction {
        fun onFeedSnippetType9LayoutClicked(data: FeedSnippetType9Data, trackingDataList: List<TrackingData>?)
        fun onFeedSnippetType9ViewLikesClicked(data: FeedSnippetType9Data, trackingDataList: List<TrackingData>?)
    }
}
