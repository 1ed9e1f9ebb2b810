package com.application.zomato.app

import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.application.zomato.tabbed.home.HomeResponseCallback
import com.zomato.android.locationkit.fetcher.communicators.FetchLocationCallback
import com.zomato.commons.network.Resource
import com.zomato.library.locations.ZomatoLocationManager

/**
 * The home fetch of a picked location: the home goes to the home repository, the location the
 * server resolved becomes the current one, and [callback] is told.
 */
class LocationResultFetchCallback(
    private val resetAddressIds: Boolean,
    private val callback: FetchLocationCallback?
) : HomeResponseCallback {
    override fun onSuccess(homeData: HomeData) {
        HomeRepoProvider.getRepository().updateResource(Resource.success(homeData))
        val location = homeData.location
        if (location != null) {
            ZomatoLocationManager.onLocationUpdated(location, resetAddressIds)
            callback?.onLocationFetched(location)
        } else {
            callback?.onLocationFetchFailed(homeData.title)
        }
    }

    override fun onFailure(homeData: HomeData?, throwable: Throwable?) {
        HomeRepoProvider.getRepository().updateResource(Resource.error(throwable?.message ?: homeData?.title, homeData))
        callback?.onLocationFetchFailed(homeData?.title ?: throwable?.message)
    }
}
