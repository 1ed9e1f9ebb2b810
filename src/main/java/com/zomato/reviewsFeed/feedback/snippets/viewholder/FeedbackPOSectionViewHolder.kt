package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.snippets.models.FeedbackPOSectionData

/** A pickable section of the feedback page; a pick goes to [interaction]. */
class FeedbackPOSectionViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    var sectionData: FeedbackPOSectionData? = null

    interface Interaction {
        fun onPOSectionSelected(data: FeedbackPOSectionData)
    }
}
