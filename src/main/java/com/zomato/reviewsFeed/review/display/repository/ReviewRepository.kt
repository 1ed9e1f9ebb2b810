package com.zomato.reviewsFeed.review.display.repository

import android.os.Bundle
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewPageResponse
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.SharedMenuModel

/**
 * Fetches a restaurant's ([resId]) reviews pages for its [listener]. Pages already fetched are kept
 * in the restaurant page's [sharedMenuModel], by request params, and answered from there.
 */
class ReviewRepository(
    val resId: Int,
    val extras: Bundle?,
    val listener: ReviewRepositoryListener,
    private val sharedMenuModel: SharedMenuModel,
) {
    val service: ReviewService by lazy { RetrofitHelper.createService(ReviewService::class.java, null) }

    /** The params of the request in flight, under which its answer is kept. */
    private var pendingRequest: Pair<String, Map<String, String>>? = null

    /**
     * Answers [repository]'s listener with the page kept for [requestParams] under [kind] and
     * returns true; with none kept, remembers the request so that its answer is kept, and returns false.
     */
    fun serveFromCache(requestParams: Map<String, String>, repository: ReviewRepository, kind: String): Boolean {
        val cached = sharedMenuModel.getResponse(kind, requestParams) as? ReviewPageResponse
        if (cached != null) {
            repository.listener.onReviewsResponse(cached)
            return true
        }
        pendingRequest = Pair(kind, HashMap(requestParams))
        return false
    }

    /** A page came: it is kept for its request and handed to the listener. */
    fun onResponse(response: ReviewPageResponse) {
        pendingRequest?.let { sharedMenuModel.putResponse(it.first, it.second, response) }
        pendingRequest = null
        listener.onReviewsResponse(response)
    }

    fun onFailure() {
        pendingRequest = null
        listener.onError()
    }

    /** Who receives the pages, on the main thread. */
    interface ReviewRepositoryListener {
        fun onReviewsResponse(response: ReviewPageResponse)
        fun onError()
    }
}
