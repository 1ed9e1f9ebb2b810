package com.library.zomato.ordering.api

import com.zomato.commons.network.models.CommonResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/** The ordering calls on past orders: marking an order (tab) a favourite or not ("action" set or unset). */
interface OrderApi {
    @POST("order/favorite")
    fun postFavorite(@Query("app_id") appId: String?, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<CommonResponse?>
}
