package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatuikit.data.FeedbackRatingData
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData

/** Turns a feedback screen's rating data into what its rating view shows. */
object FeedbackCurator {

    /** The ratings, the picked one marked selected; null without data or ratings. */
    @JvmStatic
    fun curateRatingData(data: FeedbackRatingData?): List<FeedbackRatingViewData>? =
        data?.ratings?.map { it.copy(isSelected = it.getId() != null && it.getId() == data.selectedRatingId) }
}
