package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The error card at the end of the feed; its retry button loads the page again through [onRetry]. */
class FeedSnippetErrorViewHolder(itemView: View, private val onRetry: (() -> Unit)?) : RecyclerView.ViewHolder(itemView) {

    fun retry() {
        itemView.visibility = View.GONE
        onRetry?.invoke()
    }
}
