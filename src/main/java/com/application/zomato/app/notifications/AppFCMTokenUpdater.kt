/*
 * Posts the push token as a form field through a Retrofit service built for the notifications tag.
 */
package com.application.zomato.app.notifications

import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.workers.fcmtokensync.FCMTokenUpdater
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sends the push token to the app's server, on the calling (worker) thread. */
class AppFCMTokenUpdater : FCMTokenUpdater {

    interface TokenService {
        @FormUrlEncoded
        @POST("notifications/fcm-token")
        fun sync(@Field("token") token: String): Call<TokenResponse>
    }

    class TokenResponse(@SerializedName("status") val status: String? = null)

    override fun syncToken(token: String): Boolean {
        /**
         * The call runs synchronously, so it blocks and must stay off the main thread; a network
         * failure throws out of here.
         */
        val response = RetrofitHelper.createService(TokenService::class.java, NotificationsRegistry.tag).sync(token).execute()
        /**
         * True only for a 2xx reply whose status is "success".
         */
        return response.isSuccessful && response.body()?.status == "success"
    }
}
