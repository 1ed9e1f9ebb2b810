/*
 * Pairs a feed card's data with the listener that receives taps on its layout; this holder wires
 * no click itself.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType12Data
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed card; a tap on its layout goes to [listener]. */
class FeedSnippetType12ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null until bound; the listener takes non-null data, so a tap handler must check this first.
     */
    var snippetData: FeedSnippetType12Data? = null

    interface Listener {
        fun onFeedSnippetType12LayoutClicked(data: FeedSnippetType12Data, trackingDataList: List<TrackingData>?)
    }
}
