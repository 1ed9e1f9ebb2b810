package com.zomato.library.mediakit.reviews.writereview

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the tags that match a query from the server and hands them to its callback as "TAG"
 * sections; a newer fetch makes the answer of an older one be dropped.
 */
class ReviewTagFetcher(private val callback: ReviewTagFetchCallback) {

    interface ReviewTagFetchCallback {
        fun onStart()
        fun onSuccess(items: List<ReviewSectionItem>?)
        fun onError()
    }

    private val gson = Gson()
    private var current: Call<JsonObject>? = null

    fun fetch(query: String, type: String?) {
        current?.cancel()
        callback.onStart()
        val call = RetrofitHelper.createService(ReviewTagService::class.java, null).searchTags(query, type)
        current = call
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (call !== current) return
                val items = response.body()?.takeIf { response.isSuccessful && it.get("status")?.asString == "success" }
                    ?.getAsJsonArray("items")
                    ?: return callback.onError()
                callback.onSuccess(items.map { element ->
                    val item = element.asJsonObject
                    val type = item.get("type")?.asString
                    val data = item.get("data")
                    ReviewSectionItem(type, if (type == "TAG" && data != null) gson.fromJson(data, ReviewTagItemData::class.java) else data)
                })
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                if (call === current && !call.isCanceled) callback.onError()
            }
        })
    }
}
