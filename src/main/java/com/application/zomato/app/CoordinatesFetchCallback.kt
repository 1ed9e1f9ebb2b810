package com.application.zomato.app

import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.application.zomato.tabbed.home.HomeResponseCallback
import com.zomato.commons.network.Resource
import com.zomato.library.locations.ZomatoLocationManager

/**
 * The home fetch for device coordinates: the home goes to the home repository and the place the
 * server resolved becomes the current location; a failure is recorded on the manager.
 */
class CoordinatesFetchCallback : HomeResponseCallback {
    override fun onSuccess(homeData: HomeData) {
        HomeRepoProvider.getRepository().updateResource(Resource.success(homeData))
        val location = homeData.location
        if (location != null) ZomatoLocationManager.onLocationUpdated(location, true)
        else ZomatoLocationManager.onLocationFetchFailed(homeData.title ?: "")
    }

    override fun onFailure(homeData: HomeData?, throwable: Throwable?) {
        HomeRepoProvider.getRepository().updateResource(Resource.error(throwable?.message ?: homeData?.title, homeData))
        ZomatoLocationManager.onLocationFetchFailed(homeData?.title ?: throwable?.message ?: "")
    }
}
