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
import retrofit2.http.Url
import retrofit2.http.a_2
import retrofit2.http.c_2
import retrofit2.http.e_2
import retrofit2.http.f_2
import retrofit2.http.i_2
import retrofit2.http.o
import retrofit2.http.t
import retrofit2.http.u

interface HomeService {
    /**
     * The location comes from entity_name and cell_id. There are no explicit lat/lon, unlike
     * fetchHomeByLocation. The four maps let callers add parameters beyond the named ones.
     */
    @com.zomato.commons.network.ApiLogging(shouldLogResponseBody = true)
    @com.zomato.commons.network.MonitoredApi
    @f_2
    fun fetchHome(
        @Url url: String,
        @t("cell_id") cellId: Long,
        @t("entity_name") entityName: String?,
        @t("device_lat") deviceLat: Double?,
        @t("device_lon") deviceLon: Double?,
        @u queryParams: Map<String, String>,
        @t("did_show_tour") didShowTour: Int,
        @t("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int,
        @t("location_type") locationType: String?,
        @t("horizontal_accuracy") horizontalAccuracy: Int?,
        @t("is_gold_mode_on") isGoldModeOn: Int?,
        @t("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
        @t("is_precise_location_denied") isPreciseLocationDenied: Boolean?,
        @t("force_entity_title") forceEntityTitle: String?,
        @t("force_entity_subtitle") forceEntitySubtitle: String?,
        @u extraQueryParams: Map<String, String>,
        @u moreQueryParams: Map<String, String>,
        @t("source") source: String?,
        @t("show_lang_bottom_sheet") showLangBottomSheet: Boolean?,
        @t("is_shared_location_flow") isSharedLocationFlow: Boolean?,
        @t("showing_diet_preferences") showingDietPreferences: Boolean?,
        @t("is_device_location_permission_denied") isDeviceLocationPermissionDenied: Boolean?,
        @u otherQueryParams: Map<String, String>,
        @t("sharing_context") sharingContext: String?
    ): Call<HomeData>

    /**
     * lat, lon and both user-defined coordinates are non-null Doubles, so they must always be
     * given. The device coordinates are optional.
     */
    @com.zomato.commons.network.ApiLogging(shouldLogResponseBody = true)
    @com.zomato.commons.network.MonitoredApi
    @f_2
    fun fetchHomeByLocation(
        @Url url: String,
        @t("cell_id") cellId: Long,
        @t("lat") latitude: Double,
        @t("lon") longitude: Double,
        @t("device_lat") deviceLat: Double?,
        @t("device_lon") deviceLon: Double?,
        @t("user_defined_latitude") userDefinedLatitude: Double,
        @t("user_defined_longitude") userDefinedLongitude: Double,
        @t("did_show_tour") didShowTour: Int,
        @t("is_manual_auto_detect") isManualAutoDetect: Int,
        @t("horizontal_accuracy") horizontalAccuracy: Int?,
        @t("timestamp") timestamp: String?,
        @t("is_gold_mode_on") isGoldModeOn: Int?,
        @t("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
        @t("is_precise_location_denied") isPreciseLocationDenied: Boolean?,
        @u queryParams: Map<String, String>,
        @u extraQueryParams: Map<String, String>,
        @t("source") source: String?,
        @t("show_lang_bottom_sheet") showLangBottomSheet: Boolean?,
        @t("is_shared_location_flow") isSharedLocationFlow: Boolean?,
        @t("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int?,
        @t("showing_diet_preferences") showingDietPreferences: Boolean?,
        @t("is_device_location_permission_denied") isDeviceLocationPermissionDenied: Boolean?,
        @u moreQueryParams: Map<String, String>
    ): Call<HomeData>

    /**
     * Returns Response rather than Call, so the suspend caller reads the status and body directly.
     * The token is a non-null String and is sent as "x-pas-token".
     */
    @e_2
    @o
    suspend fun fetchHomeWithProgress(
        @Url url: String,
        @t("city_id") cityId: Int?,
        @t("from_progress_value") progressValue: Int?,
        @c_2("postback_params") postbackParams: String?,
        @u queryParams: Map<String, String>,
        @i_2("x-pas-token") tagAckToken: String
    ): Response<HomeData>

    /**
     * Uses the same "x-pas-token" as the home calls. The tags are posted as a JSON body.
     */
    @o
    suspend fun fetchTabTags(
        @Url url: String,
        @i_2("x-pas-token") tagAckToken: String,
        @a_2 body: JsonObject
    ): Response<TabTagData>

    /**
     * Takes a city id plus a JSON body and returns the same HomeData as the progress variant.
     */
    @o
    suspend fun fetchHomeForCity(
        @Url url: String,
        @t("city_id") cityId: Int?,
        @u queryParams: Map<String, String>,
        @a_2 jsonObject: JsonObject,
        @i_2("x-pas-token") tagAckToken: String
    ): Response<HomeData>

    /**
     * The only method with a full fixed address. It takes no arguments.
     */
    @o("https://api.app.example/gw/partner/auth/get-access-token")
    fun fetchCalvizoAccessToken(): Call<BlinkItAccessTokenData?>

    /**
     * The body is passed through unchanged, and the response type allows null.
     */
    @o("/gw/reward/playgame")
    fun playGame(@a_2 postData: RequestBody): Call<InstructionCommonResponse?>

    /** A page of a tab's feed; [url] carries the place the home was loaded for. */
    @f_2
    suspend fun fetchHomePage(@Url url: String, @t("page") page: Int, @t("page_size") pageSize: Int?, @t("tag") tag: String?): Response<HomeData>

    /** The pages of the story [storyId], asked with its action's post body. */
    @e_2
    @o
    suspend fun fetchZStories(@Url url: String, @c_2("story_id") storyId: String?, @c_2("post_body") postBody: String?): Response<com.zomato.android.zcommons.zStories.data.ZStoriesResponseData>

    /** The side drawer of the user: its profile header, toolbar buttons, footer items and side bar. */
    @f_2
    suspend fun fetchDrawerData(@Url url: String): Response<DynamicDrawerData>
}
