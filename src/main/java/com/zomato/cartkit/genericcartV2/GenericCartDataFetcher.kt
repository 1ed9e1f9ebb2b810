package com.zomato.cartkit.genericcartV2

import com.google.gson.JsonObject
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Fetches the cart of [initModel]'s service, and places its order, on the app's server. */
class GenericCartDataFetcher(val pageIdentifier: String, val initModel: GenericCartInitModel?) {

    interface Service {
        @POST("gw/generic_cart")
        fun getCart(@Body body: JsonObject): Call<JsonObject>

        @POST("gw/generic_cart/place_order")
        fun placeOrder(@Body body: JsonObject): Call<JsonObject>
    }

    private val service: Service by lazy { RetrofitHelper.createService(Service::class.java, null) }

    /** The request body: the service, its postback params, and [params] (the cart's order and location). */
    fun body(params: Map<String, Any?>): JsonObject = RetrofitGson.toJsonTree(params).asJsonObject.apply {
        addProperty("service_type", initModel?.serviceType)
        addProperty("postback_params", initModel?.postbackParams)
    }

    fun fetchCart(params: Map<String, Any?>, callback: (JsonObject?, String?) -> Unit) =
        enqueue(service.getCart(body(params)), callback)

    fun placeOrder(params: Map<String, Any?>, callback: (JsonObject?, String?) -> Unit) =
        enqueue(service.placeOrder(body(params)), callback)

    /** An answer whose status is not "success" comes back as its message. */
    private fun enqueue(call: Call<JsonObject>, callback: (JsonObject?, String?) -> Unit) {
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                if (body != null && body.get("status")?.asString == "success") callback(body, null)
                else callback(null, body?.get("message")?.asString ?: "HTTP ${response.code()}")
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) = callback(null, t.message)
        })
    }

    private companion object {
        val RetrofitGson = com.google.gson.Gson()
    }
}
