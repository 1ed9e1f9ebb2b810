/*
 * Asks the server for one user's profile by id and reports it to a callback.
 */
package com.application.zomato.user.usermanager

import com.application.zomato.user.profile.repository.ProfileResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Fetches a user's profile page from the server. */
class UserFetcherImpl {

    interface ProfileApi {
        @FormUrlEncoded
        @POST("user/profile")
        fun getProfile(@Field("user_id") userId: Int): Call<ProfileResponse>
    }

    /** [onResult] gets the page, or null and the error's message. */
    fun fetchProfile(userId: Int, onResult: (ProfileResponse?, String?) -> Unit) {
        // A new service is built on each fetch, and enqueue runs the call asynchronously.
        RetrofitHelper.createService(ProfileApi::class.java, null).getProfile(userId).enqueue(object : Callback<ProfileResponse> {
            override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {
                val body = response.body()
                // A non-2xx answer and an empty body both yield null with the HTTP status message.
                if (response.isSuccessful && body != null) onResult(body, null) else onResult(null, response.message())
            }

            // A network or conversion failure yields null with the throwable's message, which may
            // itself be null.
            override fun onFailure(call: Call<ProfileResponse>, t: Throwable) = onResult(null, t.message)
        })
    }
}
