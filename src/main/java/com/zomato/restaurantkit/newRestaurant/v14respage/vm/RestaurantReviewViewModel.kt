package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.zdatakit.restaurantModals.Review
import java.lang.ref.WeakReference

/** A review card of the restaurant page; a tap on it hands its review to the page's listener. */
class RestaurantReviewViewModel(listener: Listener?) {

    interface Listener {
        fun onReviewClicked(review: Review?)
    }

    /** The review the card shows. */
    class ReviewRvData(private val review: Review?) {
        fun getReview(): Review? = review
    }

    val listenerRef = WeakReference(listener)

    var reviewRvData: ReviewRvData? = null
}
