package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.snippets.models.FeedbackRateData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** One rating row of the feedback page; its taps go to [interaction]. */
class FeedbackRateViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    var data: FeedbackRateData? = null

    interface Interaction {
        fun onClickAction(actionItemData: ActionItemData)
        fun onRateItemExpandClicked(data: FeedbackRateData)
    }
}
