/*
 * Packs the write-review screen's inputs into a Bundle: the restaurant id and trigger page are
 * always put, the other four only when non-null.
 */
package com.zomato.reviewsFeed.review.display.view

import android.content.Context
import android.os.Bundle
import com.zomato.library.mediakit.model.Draft
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag

/** The write-review screen's arguments, under the keys its view model reads. */
object ReviewBundleFactory {

    /**
     * Lets Java callers call createBundle on the class directly.
     */
    @JvmStatic
    fun createBundle(
        context: Context,
        resId: Int,
        triggerPage: String,
        tag: ReviewTag?,
        draft: Draft?,
        experienceType: String?,
        userReview: Review?
    ): Bundle {
        val bundle = Bundle()
        bundle.putInt("res_id", resId)
        bundle.putString("trigger_page", triggerPage)
        // A null argument leaves its key out instead of mapping it to null; e.g. with tag and
        // draft null, only res_id, trigger_page and any given experience_type or user_review are
        // present.
        if (tag != null) bundle.putSerializable("review_tag", tag)
        if (draft != null) bundle.putSerializable("draft", draft)
        if (experienceType != null) bundle.putString("experience_type", experienceType)
        if (userReview != null) bundle.putSerializable("user_review", userReview)
        return bundle
    }
}
