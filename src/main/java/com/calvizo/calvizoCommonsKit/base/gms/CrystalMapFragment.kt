package com.calvizo.calvizoCommonsKit.base.gms

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.data.MapData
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

    /** The map's data; the info window is placed on camera idle only once it is set. */
    var mapData: MapData? = null

    /** The marker of the device's place, its drawn view, and the marker whose info window shows beside it. */
    var locationMarker: Marker? = null
    var markerView: View? = null
    var infoMarker: Marker? = null
    var infoWindowView: View? = null

    /** The height of what covers the map's top, in pixels. */
    var topOffset: Int = 0

    /** The info window's last anchor, kept so an unchanged one isn't set again. */
    var lastAnchorU: Float? = null
    var lastAnchorV: Float? = null

    /** Moves the camera to the device's place; nothing moves before the map or the place is known. */
    fun moveToCurrentLocation() {
        val latLng = currentLocation ?: return
        map?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }
}
