package com.zomato.android.locationkit.ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** Hands the map of [mapFragment] to [callback], unless the fragment has gone by the time the map is ready. */
class MapReadyListener(private val mapFragment: CustomMapFragment, private val callback: OnMapReadyCallback) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        if (mapFragment.isAdded) callback.onMapReady(map)
    }
}
