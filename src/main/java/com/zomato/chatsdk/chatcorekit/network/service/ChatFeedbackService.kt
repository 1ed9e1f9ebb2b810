package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingData
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The chat feedback screen's calls: the question and ratings of one feedback, and sending the rating picked. */
interface ChatFeedbackService {
    @GET("chat/feedback")
    suspend fun getFeedback(@Query("feedback_id") feedbackId: String): Response<ChatCoreBaseResponse<FeedbackRatingData>>

    @FormUrlEncoded
    @POST("chat/feedback/submit")
    suspend fun submitFeedback(@Field("feedback_id") feedbackId: String, @Field("feedback_rating_id") feedbackRatingId: String?): Response<ChatCoreBaseResponse<Any>>
}
