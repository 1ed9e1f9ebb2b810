/*
 * Retrofit calls for the user's contacts; each returns the raw Response so the repository checks
 * HTTP status and body itself. Add and remove post form fields to fixed paths and answer with a
 * JsonObject read by key.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import com.google.gson.JsonObject
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The user's contacts an order can be placed for. */
interface OrderForSomeOneService {
    @GET
    suspend fun getContacts(@Url url: String): Response<AllContactDetails>

    @FormUrlEncoded
    @POST("order/contacts/add")
    suspend fun addContact(@Field("name") name: String, @Field("phone") phone: String): Response<JsonObject>

    @FormUrlEncoded
    @POST("order/contacts/remove")
    suspend fun removeContact(@Field("id") id: String): Response<JsonObject>
}
