/*
 * Fetches a playlist over Retrofit and publishes its state as loading, success or error through a
 * LiveData of Resource. fetchPlaylist merges the caller's query params with current location
 * values, cancels any earlier request, and enqueues a new one whose callbacks post the outcome.
 * The request being made is kept in a public field so its owner can cancel it, and a cancelled
 * request posts nothing.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FullScreenVideoPlayer2Repository(val queryParams: HashMap<String, String>? = null) {


    /**
     * Holds the request being made; each fetchPlaylist replaces it, and it is cleared when a
     * cancelled request reports back while still being the current one.
     */
    var call: Call<PlaylistData>? = null

    val resourceData: NonNullMutableLiveData<Resource<PlaylistData>> =
        NonNullMutableLiveData(Resource.loading())

    fun fetchPlaylist() {

        resourceData.postValue(Resource.loading())
        // Cancelling first sends an earlier request that is still running into onFailure's
        // cancelled branch, so it cannot overwrite the new result.
        call?.cancel()
        val queryMap = HashMap<String, String>()
        queryParams?.let {
            if (it.size > 0) {
                for ((key, value) in it) {
                    queryMap[key] = value
                }
            }
        }

        // Current location details are sent along with the query params
        val map = HashMap<String, String>()
        map["entity_type"] = LocationKitHelper.getEntityType()
        map["entity_id"] = LocationKitHelper.getEntityId().toString()
        map["presentlat"] = LocationKitHelper.getPresentLat().toString()
        map["presentlon"] = LocationKitHelper.getPresentLon().toString()
        map["city_id"] = LocationKitHelper.getCityId().toString()
        // Location values are written after the caller's, so a key such as city_id passed in
        // queryParams is overwritten by the current location's value.
        for ((key, value) in map) {
            queryMap[key] = value
        }

        call = CommonsKitHelper.createService(FullScreenVideoPlayer2Service::class.java).getPlaylist(queryMap)
        call?.enqueue(object : Callback<PlaylistData> {
            override fun onFailure(call: Call<PlaylistData>, t: Throwable) {
                // A cancelled request leaves resourceData at loading for the newer fetch. The
                // identity check stops a late cancellation from clearing a newer call.
                if (call.isCanceled) {
                    if (this@FullScreenVideoPlayer2Repository.call === call) {
                        this@FullScreenVideoPlayer2Repository.call = null
                    }
                    return
                }
                resourceData.postValue(Resource.error())
            }

            override fun onResponse(call: Call<PlaylistData>, response: Response<PlaylistData>) {
                // A successful HTTP status with a null body still ends as an error.
                val isSuccess = response.raw().isSuccessful
                if (isSuccess) {
                    response.body()?.let {
                        resourceData.postValue(Resource.success(it))
                    } ?: run {
                        resourceData.postValue(Resource.error())
                    }
                } else {
                    resourceData.postValue(Resource.error())
                }
            }
        })
    }

    /** Loads the playlist again (the error state's retry). */
    fun loadPage() = fetchPlaylist()
}
