package com.zomato.reviewsFeed.review.display.repository

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewPageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands a reviews page request's answer to [repository]: the page, or a failure when none came. */
class ReviewResponseCallback(private val repository: ReviewRepository) : Callback<ReviewPageResponse> {

    override fun onResponse(call: Call<ReviewPageResponse>, response: Response<ReviewPageResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) repository.onResponse(body) else repository.onFailure()
    }

    override fun onFailure(call: Call<ReviewPageResponse>, t: Throwable) {
        repository.onFailure()
    }
}
