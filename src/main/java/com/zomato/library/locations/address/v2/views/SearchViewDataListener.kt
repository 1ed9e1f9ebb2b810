package com.zomato.library.locations.address.v2.views

import com.zomato.android.locationkit.data.LocationSearchViewData

/**
 * Receives location search view data; SaveAddressFormViewModel implements it.
 */
interface SearchViewDataListener {
    fun onSearchViewData(data: LocationSearchViewData)
}
