package com.zomato.library.mediakit.reviews.views

import android.view.View
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel

/**
 * The retry of the write-review page's no-content view: [kind] 1 loads the page again for the
 * rating the user has given.
 */
class ReviewRefreshListener(private val viewModel: WriteReviewViewModel, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            viewModel.loadFailed = false
            viewModel.reviewState?.let { it.updateRatingState(viewModel.getRating(), it.experienceType) }
        }
    }
}
