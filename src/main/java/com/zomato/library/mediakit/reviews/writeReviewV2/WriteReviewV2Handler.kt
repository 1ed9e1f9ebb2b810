package com.zomato.library.mediakit.reviews.writeReviewV2

import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

/** The review page's ordered items: a tap on one that leads to rating it goes to [listener]. */
class WriteReviewV2Handler(var listener: Listener? = null) {

    interface Listener {
        fun onReviewOrderItemClicked(item: DeliveryOrderItemData)
    }
}
