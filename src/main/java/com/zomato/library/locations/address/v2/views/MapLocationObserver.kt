/*
 * Passes location results from observed data into `LocationMapFragment`, with the `mode` fixed at
 * construction choosing how the value is read. Mode 0 takes a `ZLatLng`, stores it as the
 * fragment's current position, and moves the map to it only while the fragment follows the current
 * location. Any other mode takes a pair of a `Location` and a Boolean from a location fetch. It
 * tracks an event, moves the camera either straight away or with an animation, reports whether the
 * location was shown, and then clears the loading state.
 */
package com.zomato.library.locations.address.v2.views

import android.location.Location
import android.view.View
import androidx.lifecycle.Observer
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.tracking.LocationTrackerImpl

class MapLocationObserver(val fragment: LocationMapFragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (mode) {
            0 -> {
                // Stored before the null check, so a null clears the previous position.
                val data = o as ZLatLng?
                fragment.currentLatLng = data
                if (data != null) {
                    if (fragment.followCurrentLocation)
                        fragment.updateLocation(data)
                }
            }
            else -> {
                val loc = o as Pair<*, *>?

                if (fragment.isAdded) {
                    fragment.onLocationFetched()
                    // A null pair, or a null first element, counts as the location being
                    // unavailable.
                    if ((loc?.first as Location?) != null) {

                        val latlng = ZLatLng(
                            (loc!!.first as Location).latitude,
                            (loc.first as Location).longitude
                        )
                        LocationTrackerImpl.Companion.trackEvent(
                            "show_current_location_observer",
                            latlng.latitude.toString(),
                            latlng.longitude.toString()
                        )

                        // The second element must be a non-null Boolean, or this cast throws.
                        val moveImmediately = loc.second as Boolean

                        // False updates the location at once. True hides and clears the POI data,
                        // marks the camera move as programmatic with the current-location reason,
                        // starts the animation, and then updates the location 1500 ms later
                        // through `fragment.handler`.
                        if (!moveImmediately) {
                            fragment.updateLocation(latlng)
                        } else {
                            fragment.binding.poiLayoutV2.visibility = View.GONE
                            fragment.viewmodel.poiData.value = null
                            fragment.isProgrammaticCameraMove = true
                            fragment.cameraMoveReason = LocationMapFragment.CAMERA_MOVE_REASON_CURRENT_LOCATION
                            fragment.animateCameraTo(latlng)
                            fragment.handler.postDelayed({
                                fragment.updateLocation(latlng)
                            }, 1500)
                        }

                        // Called before the delayed update has run whenever `moveImmediately` is
                        // true.
                        fragment.onCurrentLocationShown()
                    } else {
                        fragment.onCurrentLocationUnavailable()
                    }

                    // Reached on both the found and the unavailable paths.
                    fragment.setLocationLoading(false)
                }
            }
        }
    }

}
