package com.calvizo.calvizoCommonsKit.base.gms

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.data.MarkerInfoWindowData

/**
 * The map pane of the quick-delivery tracking page: the map, the device's place, and the two markers
 * (the rider's and the next stop's) whose info windows the page opens by itself.
 */
class CrystalMapFragment : Fragment() {

    var map: GoogleMap? = null
    var mapLoadedListener: CrystalMapView.MapLoadedListener? = null

    /** Where the device is, once known. */
    var currentLocation: LatLng? = null

    var primaryMarker: Marker? = null
    var secondaryMarker: Marker? = null
    var primaryInfoWindowData: MarkerInfoWindowData? = null
    var secondaryInfoWindowData: MarkerInfoWindowData? = null

    /** Moves the camera to the device's place; nothing moves before the map or the place is known. */
    fun moveToCurrentLocation() {
        val latLng = currentLocation ?: return
        map?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }
}
