package com.application.zomato.tabbed.home

import com.application.zomato.nu.InstructionUploadCallback
import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response

/** Fetches the home page for a place, and the pages of its tabs' feeds, through [HomeService]. */
class HomeDataFetcherImpl(
    private val service: HomeService = RetrofitHelper.createService(HomeService::class.java, "Zomato")
) : HomeApi {

    /** Page [page] of the feed of the tab [tag] at [initialLatLngApiUrl] (the feed's URL with the home's place). */
    override suspend fun fetchHomePage(initialLatLngApiUrl: String?, page: Int, pageSize: Int?, tag: String?): Response<HomeData> =
        service.fetchHomePage(initialLatLngApiUrl ?: HomeRepo.FEED_URL, page, pageSize, tag)

    /** No line names the home config's endpoint: there is no config to fetch. */
    override suspend fun fetchHomeConfig(key: String, homeConfigApiUrl: String?): Any? = null

    override fun fetchHomeDataForLocation(location: ZomatoLocation, callback: HomeResponseCallback, deletedEntitiesIds: String, isForced: Boolean, forwardGeo: ZLatLng?, params: HashMap<String, String>?) =
        fetchHomeData(location, callback, "location", deletedEntitiesIds = deletedEntitiesIds, isForced = isForced, params = params)

    /**
     * [lat]/[lng] are the fetched place, [latLng] the one the user set. A forced (device) fetch
     * also sends the place as the device location. [pageSize] is the horizontal accuracy and
     * [tag] its time; [verticalId] and [maxScreenDensity] (altitude, vertical accuracy) go as extra
     * query parameters.
     */
    override fun fetchHomeDataForCoordinates(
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
    ) {
        val extra = HashMap<String, String>()
        verticalId?.let { extra["altitude"] = it.toString() }
        maxScreenDensity?.let { extra["vertical_accuracy"] = it.toString() }
        if (deletedEntitiesIds.isNotEmpty()) extra["deleted_entities_ids"] = deletedEntitiesIds
        initialLocationTime?.let { extra["initial_location_time"] = it.toString() }
        service.fetchHomeByLocation(
            HomeRepo.HOME_URL, 0L, lat, lng,
            if (isForced) lat else null, if (isForced) lng else null,
            latLng.latitude, latLng.longitude,
            0, if (isForced) 1 else 0, pageSize, tag,
            null, null, null,
            params ?: emptyMap(), extra,
            null, null, null, null, null, null, emptyMap()
        ).enqueue(HomeCallback(callback))
    }

    /**
     * Fetches the home of a picked [location]: by its coordinates (with its name, when it has one)
     * when it has them, else by its name. Its address id goes along unless [resetAddressIds], and
     * the deleted entity ids and caller's [params] as in the coordinates fetch; a forced fetch by
     * coordinates also sends its coordinates as the device location.
     */
    fun fetchHomeData(location: ZomatoLocation, callback: HomeResponseCallback, source: String, resetAddressIds: Boolean = false,
                      deletedEntitiesIds: String = "", isForced: Boolean = false, params: HashMap<String, String>? = null) {
        val extra = HashMap<String, String>()
        if (!resetAddressIds && location.addressId != 0) extra["address_id"] = location.addressId.toString()
        if (deletedEntitiesIds.isNotEmpty()) extra["deleted_entities_ids"] = deletedEntitiesIds
        val call = if (location.entityLatitude != 0.0 || location.entityLongitude != 0.0) {
            location.entityName?.takeIf { it.isNotEmpty() }?.let { extra["entity_name"] = it }
            service.fetchHomeByLocation(
                HomeRepo.HOME_URL, 0L, location.entityLatitude, location.entityLongitude,
                if (isForced) location.entityLatitude else null, if (isForced) location.entityLongitude else null,
                location.userDefinedLatitude, location.userDefinedLongitude, 0, if (isForced) 1 else 0, null, null,
                null, null, null, params ?: emptyMap(), extra, source, null, null, null, null, null, emptyMap()
            )
        } else {
            service.fetchHome(
                HomeRepo.HOME_URL, 0L, location.entityName, null, null, params ?: emptyMap(), 0, 0, location.entityType,
                null, null, null, null, null, null, extra, emptyMap(), source, null, null, null, null, emptyMap(), null
            )
        }
        call.enqueue(HomeCallback(callback))
    }

    /** Posts a multipart request (a game play) as is; the answer goes to [callback]. */
    override fun postMultipartHomeRequest(requestBody: MultipartBody, callback: InstructionUploadCallback) {
        service.playGame(requestBody).enqueue(InstructionResponseCallback(callback))
    }

    private class HomeCallback(val callback: HomeResponseCallback) : APICallback<HomeData>() {
        override fun onResponseImpl(call: Call<HomeData>, response: Response<HomeData>) {
            val resource = HomeRepo.toResource(response)
            val data = resource.data
            if (resource.status == com.zomato.commons.network.Resource.Status.SUCCESS && data != null) {
                callback.onSuccess(data)
            } else {
                callback.onFailure(data, null)
            }
        }

        override fun onFailureImpl(call: Call<HomeData>, t: Throwable) {
            callback.onFailure(null, t)
        }
    }
}
