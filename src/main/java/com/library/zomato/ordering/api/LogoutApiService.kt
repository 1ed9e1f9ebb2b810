package com.library.zomato.ordering.api

import com.zomato.commons.network.models.CommonResponse
import com.zomato.commons.network.models.Response
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Ends the user's session on the server: the access token's (logout) or the OAuth one's (oauthLogout). */
interface LogoutApiService {
    @POST("logout.json")
    fun logout(@Body body: RequestBody): Call<Response?>

    @POST("oauth/logout")
    fun oauthLogout(@Body body: RequestBody): Call<CommonResponse?>
}
