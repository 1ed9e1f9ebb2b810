package com.zomato.zdatakit.interfaces

import android.view.View

/** A snippet click listener that takes the review the snippet shows instead of the raw click. */
interface ReviewActionHandler : View.OnClickListener {
    fun onReviewClicked(review: Any?)
}
