package com.application.zomato.user.profile.viewModel

import com.zomato.zdatakit.interfaces.DataCallback
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** A review photo of the profile's reviews: its details, as the review list shows them. */
class MediaKitReviewsViewModelImpl(val photoId: String?, private val photoDetails: ZPhotoDetails?) {

    fun getPhotoDetails(): ZPhotoDetails? = photoDetails

    /** Told when the user likes or unlikes a photo. */
    interface FeedItemClickListener {
        fun onPhotoLikeToggled(photoId: String?, isLiked: Boolean)
    }

    /** The callback a review photo's like button carries: its photo and who hears the like. */
    class ProfileCallbackHolder(val viewModel: MediaKitReviewsViewModelImpl, val feedItemClickListener: FeedItemClickListener?) : DataCallback
}
