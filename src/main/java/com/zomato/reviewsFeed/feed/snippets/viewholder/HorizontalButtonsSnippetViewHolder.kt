package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.HorizontalButtonsSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's row of buttons; a tap on the row goes to [interaction]. */
class HorizontalButtonsSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The bound item: the buttons' data as the feed list holds it. */
    class Item(val snippetData: HorizontalButtonsSnippetData?)

    var data: Item? = null

    interface Interaction {
        fun onHorizontalButtonLayoutClicked(data: HorizontalButtonsSnippetData, trackingDataList: List<TrackingData>?)
    }
}
