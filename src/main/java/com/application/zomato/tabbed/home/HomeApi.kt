/*
 * Declares the home network operations. Suspend calls return the home page or the home config
 * directly. Callback-style calls deliver home data for coordinates or for a location through a
 * HomeResponseCallback. A multipart upload reports to an InstructionUploadCallback.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import okhttp3.MultipartBody
import retrofit2.Response

interface HomeApi {
    /**
     * The Retrofit Response is returned whole, so callers must check success and body themselves.
     */
    suspend fun fetchHomePage(initialLatLngApiUrl: String?, page: Int, pageSize: Int?, tag: String?): Response<HomeData>
    suspend fun fetchHomeConfig(key: String, homeConfigApiUrl: String?): Any?
    fun fetchHomeDataForCoordinates(
            lat: Double,
            lng: Double,
            latLng: ZLatLng,
            isForced: Boolean,
            pageSize: Int?,
            tag: String?,
            verticalId: Double?,
            maxScreenDensity: Float?,
            callback: HomeResponseCallback,
            deletedEntitiesIds: String,
            initialLocationTime: Long?,
            verticalLatLng: ZLatLng?,
            params: HashMap<String, String>?
    )
    /**
     * Defaults let callers pass only the location, the callback and the deleted entity ids.
     */
    fun fetchHomeDataForLocation(location: ZomatoLocation, callback: HomeResponseCallback, deletedEntitiesIds: String, isForced: Boolean = false, forwardGeo:ZLatLng? = null, params: HashMap<String, String>? = null)
    fun postMultipartHomeRequest(requestBody: MultipartBody, callback: com.application.zomato.nu.InstructionUploadCallback)
}
