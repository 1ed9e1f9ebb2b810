package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/** A chat API answer: its status, an error message, and its data. */
class ChatCoreBaseResponse<T>(
    @SerializedName("status") val status: ChatCoreApiStatus? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null,
) {
    companion object {
        /**
         * Makes the call up to [attempts] times, until one answers; a call that throws or answers
         * with an HTTP error counts as failed. With no answer the result is a FAILED response.
         */
        suspend fun <T> execute(call: suspend () -> Response<ChatCoreBaseResponse<T>>, attempts: Int): ChatCoreBaseResponse<T> {
            var message: String? = null
            repeat(attempts) {
                try {
                    val response = call()
                    val body = response.body()
                    if (response.isSuccessful && body != null) return body
                    message = "HTTP ${response.code()}"
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    message = e.message
                }
            }
            return ChatCoreBaseResponse(ChatCoreApiStatus.FAILED, message)
        }
    }
}
