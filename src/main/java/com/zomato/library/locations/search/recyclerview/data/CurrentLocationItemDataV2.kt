package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RecyclerItemData

/**
 * The "use current location" row of the location search list: whether the device location is
 * being detected, whether the fix is only approximate, the place it found ([subtitle]) and
 * whether a separator follows.
 */
data class CurrentLocationItemDataV2(
    var isLocationLoading: Boolean = false,
    var isLocationApproxed: Boolean? = null,
    var subtitle: String? = null,
    var showSeperator: Boolean = false
) : RecyclerItemData {
    override fun getType() = 2
}
