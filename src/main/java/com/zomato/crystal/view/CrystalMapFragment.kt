package com.zomato.crystal.view

import androidx.fragment.app.Fragment

/** The map pane of the tracking page; it tells its listener once the map has loaded. */
class CrystalMapFragment : Fragment() {

    var mapLoadedListener: CrystalMapView.MapLoadedListener? = null

    private var mapLoaded = false

    fun isMapLoaded(): Boolean = mapLoaded

    fun onMapLoaded() {
        mapLoaded = true
        mapLoadedListener?.onMapLoaded()
    }
}
