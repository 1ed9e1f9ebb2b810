package com.zomato.library.locations.newuser.ui.fragments

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.zomato.android.locationkit.data.ZomatoLocation

/** What the host of the new-user location screen does for it: reads the picker's result and takes the confirmed address. */
interface LocationActivityCallback {
    /** Reads the location picker's result for the screen. */
    interface LocationSearchResultContract {
        fun onActivityResult(result: ActivityResult, activity: Activity, callback: LocationSearchResultCallback)
    }

    /** The screen's side of the picker's result. */
    interface LocationSearchResultCallback {
        fun onLocationSelected(location: ZomatoLocation)
    }

    fun getLocationSearchActivityResultContract(): LocationSearchResultContract?

    fun onSinglePickupInitiation(result: NewUserLocationPickupResult)
}
