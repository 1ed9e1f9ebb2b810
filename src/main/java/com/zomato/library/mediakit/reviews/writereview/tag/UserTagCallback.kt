/*
 * Hands a user-tag lookup's result to its listener only while the call is still the handler's
 * current one, so an answer to a replaced lookup is dropped.
 */
package com.zomato.library.mediakit.reviews.writereview.tag

import com.google.gson.JsonObject
import com.zomato.library.mediakit.model.UserTag
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands a user-tag lookup's answer to [repo]'s listener: the users found, then done; a failed lookup as failed. */
class UserTagCallback(private val repo: TagEventHandler) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (call !== repo.call) return
        // A failed status, a missing body or no "users" array each give one onFailed and no
        // onCompleted.
        val users = response.body()?.takeIf { response.isSuccessful }?.getAsJsonArray("users") ?: return repo.listener.onFailed()
        repo.listener.onTagsLoaded(users.mapTo(ArrayList()) {
            val user = it.asJsonObject
            RvUserTag(UserTag(user.get("id").asInt, user.get("name").asString))
        })
        repo.listener.onCompleted()
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // A cancelled call reports nothing.
        if (call === repo.call && !call.isCanceled) repo.listener.onFailed()
    }
}
