package com.zomato.reviewsFeed.review.display.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.Review

/** The reviewer's row above a review, with a separator above and below unless turned off. */
class ReviewUserSnippetData(val review: Review) : UniversalRvData {
    var showTopSeparator: Boolean = true
    var showBottomSeparator: Boolean = true
}
