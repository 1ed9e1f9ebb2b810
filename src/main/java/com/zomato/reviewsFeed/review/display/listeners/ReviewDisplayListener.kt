package com.zomato.reviewsFeed.review.display.listeners

/** Implemented by the activity hosting the reviews list, which handles a review's action. */
interface ReviewDisplayListener {
    fun onReviewAction(action: String)
}
