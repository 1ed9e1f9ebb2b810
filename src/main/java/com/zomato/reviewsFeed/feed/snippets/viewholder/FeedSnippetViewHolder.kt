package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A card of the reviews feed. Its taps (the snippet itself, its icons, its other parts) go to
 * [interaction] with the index of the part tapped; [updateState] marks the card's state.
 */
class FeedSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    var data: UniversalRvData? = null
        private set

    /** The card's state: 0 normal, 1 selected. */
    var state: Int = 0
        private set

    fun bind(data: UniversalRvData?) {
        this.data = data
        updateState(0)
    }

    fun onSnippetClicked(index: Int) {
        interaction?.onFeedSnippetClicked(data, index)
    }

    fun onIconClicked(index: Int) {
        interaction?.onFeedSnippetIconClicked(data, index)
    }

    fun handleClick(index: Int) {
        interaction?.onFeedSnippetClicked(data, index)
    }

    fun updateState(state: Int) {
        this.state = state
        itemView.isSelected = state == 1
    }

    interface Interaction {
        fun onFeedSnippetClicked(data: UniversalRvData?, index: Int)
        fun onFeedSnippetIconClicked(data: UniversalRvData?, index: Int)
    }
}
