/*
 * Declares the Retrofit HTTP calls used by the home screen: loading the home feed by cell, by
 * coordinates, with progress, for a city, or page by page; tab tags; stories; the side drawer; an
 * access token; and a reward game. Most methods take their address through @Url, so the caller
 * supplies the endpoint. Two methods use fixed paths. Methods returning Call are executed by the
 * caller. Suspend methods return Response directly and must be called from a coroutine.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.BlinkItAccessTokenData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.google.gson.JsonObject
import com.zomato.crystal.data.InstructionCommonResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HomeService {
    @com.zomato.commons.network.ApiLogging(shouldLogResponseBody = true)
    @com.zomato.commons.network.MonitoredApi
    @GET
    fun fetchHome(
        @Url url: String,
        @Query("cell_id") cellId: Long,
        @Query("entity_name") entityName: String?,
        @Query("device_lat") deviceLat: Double?,
        @Query("device_lon") deviceLon: Double?,
        @QueryMap queryParams: Map<String, String>,
        @Query("did_show_tour") didShowTour: Int,
        @Query("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int,
        @Query("location_type") locationType: String?,
        @Query("horizontal_accuracy") horizontalAccuracy: Int?,
        @Query("is_gold_mode_on") isGoldModeOn: Int?,
        @Query("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
        @Query("is_precise_location_denied") isPreciseLocationDenied: Boolean?,
        @Query("force_entity_title") forceEntityTitle: String?,
        @Query("force_entity_subtitle") forceEntitySubtitle: String?,
        @QueryMap extraQueryParams: Map<String, String>,
        @QueryMap moreQueryParams: Map<String, String>,
        @Query("source") source: String?,
        @Query("show_lang_bottom_sheet") showLangBottomSheet: Boolean?,
        @Query("is_shared_location_flow") isSharedLocationFlow: Boolean?,
        @Query("showing_diet_preferences") showingDietPreferences: Boolean?,
        @Query("is_device_location_permission_denied") isDeviceLocationPermissionDenied: Boolean?,
        @QueryMap otherQueryParams: Map<String, String>,
        @Query("sharing_context") sharingContext: String?
    ): Call<HomeData>

    /**
     * Unlike fetchHome, this call always sends lat, lon and the user-defined coordinates, since
     * those are non-null Doubles. It also adds timestamp and is_manual_auto_detect. Here
     * should_not_detect_nearby_address may be omitted, because it is nullable.
     */
    @com.zomato.commons.network.ApiLogging(shouldLogResponseBody = true)
    @com.zomato.commons.network.MonitoredApi
    @GET
    fun fetchHomeByLocation(
        @Url url: String,
        @Query("cell_id") cellId: Long,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("device_lat") deviceLat: Double?,
        @Query("device_lon") deviceLon: Double?,
        @Query("user_defined_latitude") userDefinedLatitude: Double,
        @Query("user_defined_longitude") userDefinedLongitude: Double,
        @Query("did_show_tour") didShowTour: Int,
        @Query("is_manual_auto_detect") isManualAutoDetect: Int,
        @Query("horizontal_accuracy") horizontalAccuracy: Int?,
        @Query("timestamp") timestamp: String?,
        @Query("is_gold_mode_on") isGoldModeOn: Int?,
        @Query("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
        @Query("is_precise_location_denied") isPreciseLocationDenied: Boolean?,
        @QueryMap queryParams: Map<String, String>,
        @QueryMap extraQueryParams: Map<String, String>,
        @Query("source") source: String?,
        @Query("show_lang_bottom_sheet") showLangBottomSheet: Boolean?,
        @Query("is_shared_location_flow") isSharedLocationFlow: Boolean?,
        @Query("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int?,
        @Query("showing_diet_preferences") showingDietPreferences: Boolean?,
        @Query("is_device_location_permission_denied") isDeviceLocationPermissionDenied: Boolean?,
        @QueryMap moreQueryParams: Map<String, String>
    ): Call<HomeData>

    /**
     * The body is form-encoded, with postback_params as its only field, which is dropped when
     * null. The x-pas-token header is a non-null String, so it is always sent.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchHomeWithProgress(
        @Url url: String,
        @Query("city_id") cityId: Int?,
        @Query("from_progress_value") progressValue: Int?,
        @Field("postback_params") postbackParams: String?,
        @QueryMap queryParams: Map<String, String>,
        @Header("x-pas-token") tagAckToken: String
    ): Response<HomeData>

    /**
     * The JsonObject body is serialized by the configured converter. The x-pas-token header is
     * required.
     */
    @POST
    suspend fun fetchTabTags(
        @Url url: String,
        @Header("x-pas-token") tagAckToken: String,
        @Body body: JsonObject
    ): Response<TabTagData>

    /**
     * city_id is omitted when null, while the JSON body and the x-pas-token header are always
     * sent.
     */
    @POST
    suspend fun fetchHomeForCity(
        @Url url: String,
        @Query("city_id") cityId: Int?,
        @QueryMap queryParams: Map<String, String>,
        @Body jsonObject: JsonObject,
        @Header("x-pas-token") tagAckToken: String
    ): Response<HomeData>

    /**
     * The address is absolute and takes no arguments, so the request is a POST with an empty body.
     * The base URL does not apply.
     */
    @POST("https://api.app.example/gw/partner/auth/get-access-token")
    fun fetchCalvizoAccessToken(): Call<BlinkItAccessTokenData?>

    /**
     * A path starting with "/" resolves against the host of the base URL and replaces its path.
     * The caller-built RequestBody, including its content type, is sent unchanged.
     */
    @POST("/gw/reward/playgame")
    fun playGame(@Body postData: RequestBody): Call<InstructionCommonResponse?>

    /** A page of a tab's feed; [url] carries the place the home was loaded for. */
    @GET
    suspend fun fetchHomePage(@Url url: String, @Query("page") page: Int, @Query("page_size") pageSize: Int?, @Query("tag") tag: String?): Response<HomeData>

    /** The pages of the story [storyId], asked with its action's post body. */
    @FormUrlEncoded
    @POST
    suspend fun fetchZStories(@Url url: String, @Field("story_id") storyId: String?, @Field("post_body") postBody: String?): Response<com.zomato.android.zcommons.zStories.data.ZStoriesResponseData>

    /** The side drawer of the user: its profile header, toolbar buttons, footer items and side bar. */
    @GET
    suspend fun fetchDrawerData(@Url url: String): Response<DynamicDrawerData>
}
