package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The chat feedback screen's call: the question and ratings of one feedback. */
interface ChatFeedbackService {
    @GET("chat/feedback")
    suspend fun getFeedback(@Query("feedback_id") feedbackId: String): Response<ChatCoreBaseResponse<FeedbackRatingData>>
}
