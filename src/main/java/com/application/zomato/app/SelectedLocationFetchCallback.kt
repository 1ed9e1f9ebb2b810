package com.application.zomato.app

import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeResponseCallback
import com.zomato.android.locationkit.fetcher.communicators.FetchLocationCallback

/** The home fetch of a selected location: only [callback] hears of the location the server resolved. */
class SelectedLocationFetchCallback(private val callback: FetchLocationCallback?) : HomeResponseCallback {
    override fun onSuccess(homeData: HomeData) {
        val location = homeData.location
        if (location != null) callback?.onLocationFetched(location) else callback?.onLocationFetchFailed(homeData.title)
    }

    override fun onFailure(homeData: HomeData?, throwable: Throwable?) {
        callback?.onLocationFetchFailed(homeData?.title ?: throwable?.message)
    }
}
