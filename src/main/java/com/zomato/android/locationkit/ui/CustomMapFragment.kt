package com.zomato.android.locationkit.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.StandInGoogleMap
import com.google.android.gms.maps.SupportMapFragment

/**
 * The map of the location screens: the platform's map fragment whose view is wrapped with a
 * [CustomMapView] (id mapview) that handles pinch and double tap itself. Without Google Play
 * services there is no map renderer: callers get the map stand-in instead.
 */
class CustomMapFragment : SupportMapFragment() {
    /** The wrapping map view, once the fragment's view is made. */
    val mapView: CustomMapView get() = requireView().findViewById<CustomMapView>(R.id.mapview)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mapView = CustomMapView(requireContext())
        mapView.id = R.id.mapview
        super.onCreateView(inflater, container, savedInstanceState)?.let { mapView.addView(it) }
        getMapAsync { mapView.attachMap(it) }
        // A layout's fragment tag gives the fragment's view its own id: the map view inside keeps mapview.
        return FrameLayout(requireContext()).apply { addView(mapView) }
    }

    private val standInMap by lazy { StandInGoogleMap().map }

    override fun getMapAsync(callback: OnMapReadyCallback) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
            super.getMapAsync(callback)
        } else {
            // As the SDK does, the map is handed on the main thread after the call returns.
            Handler(Looper.getMainLooper()).post { callback.onMapReady(standInMap) }
        }
    }
}
