package com.library.zomato.chat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.application.zomato.R
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchTokenData
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app's side of support chat. */
object UnifiedChatHelper {

    interface ChatTokenService {
        @FormUrlEncoded
        @POST("chat/token")
        suspend fun fetchToken(@Field("user_id") userId: String): Response<ChatTokenResponse>
    }

    class ChatTokenResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("data") val data: ChatSdkFetchTokenData? = null,
    )

    /** A chat token for the logged-in user from the server; null when it refuses or can't be reached. */
    suspend fun fetchChatToken(): ChatSdkFetchTokenData? = try {
        val response = RetrofitHelper.createService(ChatTokenService::class.java, null).fetchToken(ChatCoreUtils.getUserId())
        response.body()?.takeIf { response.isSuccessful && it.status == "success" }?.data
    } catch (e: Exception) {
        null
    }

    /** Opens, from the screen [context], the support chat about order [orderId] from [chatSource], under the title [headerString]. */
    @JvmStatic
    fun openChat(context: Activity?, headerString: String?, chatSource: String?, orderId: String?) =
        openChat(context as Context?, "order", chatSource, Bundle().apply {
            putString("header", headerString)
            putString("order_id", orderId)
        })

    /**
     * Opens support chat of [chatType] from [source]. Support chat is a service this build doesn't
     * rebuild: the user is told that it is not reachable here.
     */
    @JvmStatic
    fun openChat(context: Context?, chatType: String?, source: String?, extras: Bundle?) {
        context ?: return
        Toast.makeText(context, context.getString(R.string.book_chat_support_unavailable), Toast.LENGTH_SHORT).show()
    }

    /** Ends the chat session of the user who logs out, when the chat SDK was started. */
    @JvmStatic
    fun clearData() {
        try {
            com.zomato.chatsdk.init.ChatSdk.getCommunicator().apply {
                clearSession()
                clearCache()
            }
        } catch (e: com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException) {
        }
    }
}
