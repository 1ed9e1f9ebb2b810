package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedPersonSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A person card of the feed: a tap on the picture opens the person, the cross removes the card. */
class FeedPersonSnippetViewHolder(itemView: View, val interaction: FeedPersonSnippetInteraction?) : RecyclerView.ViewHolder(itemView) {

    var viewModel: FeedPersonSnippetVM? = null
        private set

    /** The same as [interaction], under the name the action handler reads. */
    val listener: FeedPersonSnippetInteraction?
        get() = interaction

    /** The bound card, under the names the click handlers read. */
    val data: FeedPersonSnippetVM?
        get() = viewModel
    val person: FeedPersonSnippetVM?
        get() = viewModel

    fun bind(data: FeedPersonSnippetData?) {
        viewModel = FeedPersonSnippetVM(data)
    }

    /** A picture tap that no click action handles opens the card itself. */
    fun onFeedPersonFallback() {
        interaction?.onFeedPersonSnippetClicked(viewModel?.snippetData)
    }

    interface FeedPersonSnippetInteraction {
        fun onFeedSnippetType3PersonDetailsClicked(clickAction: ActionItemData, data: FeedPersonSnippetData?)
        fun onFeedSnippetType1CrossClicked(id: String, trackingDataList: List<TrackingData>?)
        fun onFeedPersonSnippetClicked(data: FeedPersonSnippetData?)
    }
}
