package com.zomato.reviewsFeed.review.display.viewmodel

/** One result of the review search; a tap on it reaches [clickListener]. */
class ReviewSearchViewModel {

    interface ClickListener {
        fun onItemClicked(item: ReviewSearchViewModel)
    }

    var clickListener: ClickListener? = null
}
