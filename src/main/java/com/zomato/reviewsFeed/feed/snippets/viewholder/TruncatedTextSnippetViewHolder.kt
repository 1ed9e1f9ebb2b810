/*
 * Pairs a shortened post text's data with the listener told when "view more" is tapped; this
 * holder binds nothing and wires no click itself.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.TruncatedTextSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's shortened text; "view more" goes to [interaction]. */
class TruncatedTextSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null until set; the listener needs non-null data, so a caller must check this first.
     */
    var data: TruncatedTextSnippetData? = null

    interface Interaction {
        fun onTruncatedTextSnippetViewMoreClicked(data: TruncatedTextSnippetData, trackingDataList: List<TrackingData>?)
    }
}
