package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.Place

/**
 * The ordering flows' view of the selected location.
 */
object OrderLocationDataManager {
    /** The place the selected location points at, or null when none is selected. */
    @JvmStatic
    fun getCurrentPlace(): Place? = LocationKitUtils.getCurrentLocationData().place
}
