/*
 * Handles a rating pick on the feedback screen. It stores the chosen id pair in the activity's
 * view model, re-curates the rating data to redraw the rating view, then shows the picked rating's
 * name in the rating text.
 */
package com.zomato.chatsdk.activities

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.curator.FeedbackCurator
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class FeedbackRatingListener(val activity: FeedbackActivity) : FeedbackRateView.RatingListener {
    override fun onRatingSelected(data: FeedbackRatingViewData) {
        activity.viewModel?.setSelectedRating(Pair(data.getId(), data.getFeedbackRatingId()))
        // When the view model is null or curation yields null, the rating view is left as it was,
        // but the rating text below still updates.
        FeedbackCurator.curateRatingData(activity.viewModel?.getRatingData())?.let {
            activity.updateRatingView(it)
        }
        ViewUtils2.setTextData(
            activity.ratingText,
            ZTextData.Companion.create(
                type = 15,
                text = data.getRatingName(),
                color = R.color.sushi_grey_800
            )
        )
    }
}
