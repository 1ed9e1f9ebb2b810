package com.zomato.crystal.view

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/** The map pane of the tracking page; it tells its listener once the map has loaded. */
class CrystalMapFragment : Fragment() {

    var mapLoadedListener: CrystalMapView.MapLoadedListener? = null

    /** Where the pane's delayed steps (after the camera settles) run: the main thread. */
    val handler = Handler(Looper.getMainLooper())

    private var mapLoaded = false

    fun isMapLoaded(): Boolean = mapLoaded

    fun onMapLoaded() {
        mapLoaded = true
        mapLoadedListener?.onMapLoaded()
    }
}
