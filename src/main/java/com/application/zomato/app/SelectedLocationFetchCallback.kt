package com.application.zomato.app

import com.application.zomato.tabbed.home.HomeResponseCallback
import com.zomato.android.locationkit.fetcher.communicators.FetchLocationCallback

/**
 * The home fetch of a location selected in the picker (its address ids already applied to the
 * fetch): as for a picked location, the home goes to the home repository, the location the server
 * resolved becomes the current one, and [callback] is told.
 */
class SelectedLocationFetchCallback(callback: FetchLocationCallback?) :
    HomeResponseCallback by LocationResultFetchCallback(false, callback)
