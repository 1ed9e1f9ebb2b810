package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A review in the feed; a tap on its action goes to [interaction]. */
class ReviewFeedViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        /** [data] is the comment the action came from, null when it came from the review itself. */
        fun onFeedType11Clicked(clickAction: ActionItemData, data: FeedSnippetType11Data?)
    }
}
