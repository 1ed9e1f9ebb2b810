package com.zomato.library.mediakit.reviews.writereview.tag

import com.google.gson.JsonObject
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Looks up the users a review can tag, and hands the lookup's progress to its listener. */
class TagEventHandler(val listener: TagEventListener) {

    interface TagEventListener {
        fun onStart()
        fun onTagsLoaded(selectedPills: ArrayList<RvUserTag>)
        fun onCompleted()
        fun onFailed()
    }

    /** The users whose name holds a query, on the app's server. */
    interface UserTagService {
        @GET("reviews/user_tags")
        fun getUserTags(@Query("query") query: String): Call<JsonObject>
    }

    val service: UserTagService = RetrofitHelper.createService(UserTagService::class.java, null)

    /** The lookup in flight, if any. */
    var call: Call<JsonObject>? = null
}
