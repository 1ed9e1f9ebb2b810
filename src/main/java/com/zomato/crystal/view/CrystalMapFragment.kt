package com.zomato.crystal.view

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.data.MarkerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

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

    /** Where a marker's info-window tap goes: its click action. */
    interface ActionListener {
        fun onAction(action: ActionItemData)

        /** An info window opened over a marker of the marker list. */
        fun onInfoWindowShown() {}
    }

    var actionListener: ActionListener? = null

    /** The markers whose info windows the page opens on its own (the rider's and the next stop's). */
    var primaryMarker: Marker? = null
    var secondaryMarker: Marker? = null

    /** The data of the destination's and the restaurant's markers, and of every other marker (by id). */
    var destinationMarkerData: MarkerData? = null
    var restaurantMarkerData: MarkerData? = null
    var markerDataList: List<MarkerData>? = null

    fun showPrimaryInfoWindow() {
        primaryMarker?.showInfoWindow()
    }

    fun showSecondaryInfoWindow() {
        secondaryMarker?.showInfoWindow()
    }

    /** A marker of the list opened its info window: the listener hears of it. */
    fun onInfoWindowShown() {
        actionListener?.onInfoWindowShown()
    }
}
