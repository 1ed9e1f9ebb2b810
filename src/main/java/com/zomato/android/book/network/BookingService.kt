/*
 * Declares the booking REST API as a Retrofit interface, where each annotated method becomes an
 * HTTP request relative to the base URL. Suspend methods return a Response, so a non-2xx reply
 * arrives as a value to inspect. The plain methods return a Call that sends nothing until it is
 * executed or enqueued. POST bodies are form-encoded from the @Field and @FieldMap arguments.
 * Every method also takes a map of extra query parameters, which goes into the URL even on POST.
 * Retrofit leaves a null @Field value out of the body, so optional arguments simply drop away.
 */
package com.zomato.android.book.network

import com.zomato.android.book.models.AddBookingResponse
import com.zomato.android.book.models.BookingBaseResponse
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.BookingHistoryResponse
import com.zomato.android.book.models.CancelBookingResponse
import com.zomato.android.book.models.CheckAvailabilityResponse
import com.zomato.android.book.models.ConfigResponse
import com.zomato.android.book.models.DiningPreference
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BookingService {
    /**
     * res_id is the only form field here, so a null resId sends an empty body.
     */
    @POST("bookings/config")
    @FormUrlEncoded
    suspend fun getConfig(
        @Field("res_id") resId: String?,
        @QueryMap additionalParams: MutableMap<String, String>
    ): Response<ConfigResponse>

    /**
     * Each criterion is optional; for example, a fresh search with orderId and previousSearchId
     * both null sends neither key.
     */
    @POST("bookings/checkavailability")
    @FormUrlEncoded
    suspend fun checkAvailability(
        @Field("res_id") resId: String?,
        @Field("party_size") partySize: String?,
        @Field("time") time: String?,
        @Field("date") date: String?,
        @Field("session_id") sessionId: String?,
        @Field("mapping_key") mappingKey: String?,
        @Field("mapping_value") mappingValue: String?,
        @Field("req_params") reqParams: String?,
        @Field("order_id") orderId: String?,
        @Field("previous_search_id") previousSearchId: String?,
        @QueryMap additionalParams: Map<String, String>
    ): Response<CheckAvailabilityResponse>

    /**
     * The path is the type argument alone, and Retrofit percent-encodes it, so it must be a single
     * segment. preferences_selected is repeated once per list element, and each fieldMap entry is
     * sent as its key with the value true or false.
     */
    @POST("{type}")
    @FormUrlEncoded
    suspend fun addBooking(
        @Path("type") type: String,
        @Field("res_id") restaurantId: String?,
        @Field("party_size") partySize: String?,
        @Field("time") time: String?,
        @Field("date") date: String?,
        @Field("notes") preference: String?,
        @Field("is_birthday") isBirthday: Int,
        @Field("is_anniversary") isAnniversary: Int,
        @Field("firstname") firstName: String?,
        @Field("lastname") lastName: String?,
        @Field("iso_code") countryShortCode: String?,
        @Field("country_id") countryId: Int,
        @Field("is_firsttime") isfirstTime: Int,
        @Field("session_id") sessionId: String?,
        @Field("req_params") reqParams: String?,
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("deal_key") dealKey: String?,
        @Field("mapping_key") mappingKey: String?,
        @Field("mapping_value") mappingValue: String?,
        @Field("source_id") sourceId: Int,
        @Field("preferences_selected") selectedPreferences: List<String>?,
        @Field(
            "user_id"
        ) userId: String?,
        @Field("previous_search_id") previousSearchId: String?,
        @FieldMap fieldMap: MutableMap<String, Boolean>,
        @QueryMap additionalParams: MutableMap<String, String>
    ): Response<AddBookingResponse.Container>

    /**
     * Takes the same fields as addBooking except previous_search_id; type "bookings" with orderId
     * "42" posts to bookings/42/modify.
     */
    @POST("{type}/{orderId}/modify")
    @FormUrlEncoded

    suspend fun modifyBooking(
        @Path("type") type: String,
        @Path("orderId") orderId: String,
        @Field("res_id") restaurantId: String?,
        @Field("party_size") partySize: String?,
        @Field("time") time: String?,
        @Field("date") date: String?,
        @Field("notes") preference: String?,
        @Field("is_birthday") isBirthday: Int,
        @Field("is_anniversary") isAnniversary: Int,
        @Field("firstname") firstName: String?,
        @Field("lastname") lastName: String?,
        @Field("iso_code") countryShortCode: String?,
        @Field("country_id") countryId: Int,
        @Field("is_firsttime") isfirstTime: Int,
        @Field("session_id") sessionId: String?,
        @Field("req_params") reqParams: String?,
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("deal_key") dealKey: String?,
        @Field("mapping_key") mappingKey: String?,
        @Field("mapping_value") mappingValue: String?,
        @Field("source_id") sourceId: Int,
        @Field("preferences_selected") list: List<String>?,
        @Field(
            "user_id"
        ) userId: String?,
        @FieldMap fieldMap: MutableMap<String, Boolean>,
        @QueryMap additionalParams: MutableMap<String, String>
    ): Response<AddBookingResponse.Container>

    /**
     * resId and orderId are Ints, so both are always sent, as decimal text.
     */
    @POST("bookings/diningpreferences")
    @FormUrlEncoded
    fun getDiningPreferences(
        @Field("res_id") resId: Int,
        @Field("date") date: String,
        @Field("time") time: String,
        @Field("order_id") orderId: Int,
        @QueryMap params: Map<String, String>
    ): Call<DiningPreference.Container>

    @FormUrlEncoded
    @POST("{type}/{orderId}/cancel")
    suspend fun cancelBooking(
        @Path("type") type: String,
        @Path("orderId") orderId: String?,
        @Field("reason_ids") reasonIDs: String?,
        @Field("reason_text") reasonText: String?,
        @Field("user_id") userId: String?,
        @QueryMap params: Map<String, String>
    ): Response<CancelBookingResponse.Container>

    /**
     * All the order ids to look up travel together in the single order_ids string.
     */
    @POST("{type}/status")
    @FormUrlEncoded
    fun getBookingStatus(
        @Path("type") type: String,
        @Field("order_ids") orderIds: String,
        @QueryMap params: Map<String, String>
    ): Call<BookingHistoryResponse>

    /**
     * A GET has no body, so everything besides the path travels in the query string.
     */
    @GET("user/{userId}/bookings")
    suspend fun getBookingHistory(
        @Path("userId") userId: String?,
        @QueryMap params: Map<String, String>
    ): Response<BookingHistoryResponse>

    /**
     * user_id is a required query parameter rather than a form field, because a GET carries no
     * form body.
     */
    @GET("{type}/{id}/info")
    fun getBookingInfo(
        @Path("type") bookingType: String,
        @Path("id") bookingId: String,
        @Query("user_id") userId: String,
        @QueryMap params: Map<String, String>
    ): Call<BookingDetails.ResponseContainer>

    /**
     * endPoint and orderId must not be null at call time, because Retrofit rejects null path
     * values; the four form fields are dropped when null.
     */
    @POST("{endPoint}/{orderId}/rate")
    @FormUrlEncoded
    fun rateBooking(
        @Path("endPoint") endPoint: String?,
        @Path("orderId") orderId: String?,
        @Field("is_no_show") isNoShow: String?,
        @Field("rating") rating: String?,
        @Field("reason_id") reasonId: String?,
        @Field("reason_text") reasonText: String?,
        @QueryMap params: Map<String, String>
    ): Call<BookingBaseResponse>

    /**
     * is_seated is the only non-null field, so it is always sent.
     */
    @POST("{endPoint}/{orderId}/seated")
    @FormUrlEncoded
    fun markSeated(
        @Path("endPoint") endPoint: String?,
        @Path("orderId") orderId: String?,
        @Field("user_id") userId: String?,
        @Field("reason_ids") reasonIDs: String?,
        @Field("is_seated") isSeated: String,
        @QueryMap params: Map<String, String>
    ): Call<BookingBaseResponse>
}
