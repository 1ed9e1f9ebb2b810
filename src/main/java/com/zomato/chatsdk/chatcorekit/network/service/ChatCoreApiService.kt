/*
 * Retrofit calls for a multipart media upload, in order: initiate opens an upload per file, parts
 * returns a URL per part number, and each part's bytes go by PUT to its URL; the first two answer
 * in ChatCoreBaseResponse envelopes, which ChatCoreBaseResponse.execute can retry.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.InitiateUploadRequest
import com.zomato.chatsdk.chatcorekit.network.request.PartUploadRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.InitiateUploadData
import com.zomato.chatsdk.chatcorekit.network.response.PartUploadData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/** The chat API's media upload calls, and the plain put of a part's bytes to its URL. */
interface ChatCoreApiService {
    /**
     * Answers with the key and upload id per file, in the order asked, which the parts request
     * needs.
     */
    @POST("chat/media/upload/initiate")
    suspend fun requestInitiateUpload(@Body request: InitiateUploadRequest): Response<ChatCoreBaseResponse<InitiateUploadData>>

    @POST("chat/media/upload/parts")
    suspend fun requestPartUpload(@Body request: PartUploadRequest): Response<ChatCoreBaseResponse<PartUploadData>>

    @PUT
    suspend fun uploadMediaPart(@Url url: String, @Body body: RequestBody): Response<ResponseBody>
}
