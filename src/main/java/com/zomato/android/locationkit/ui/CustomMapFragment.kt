package com.zomato.android.locationkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.gms.maps.SupportMapFragment

/**
 * The map of the location screens: the platform's map fragment whose view is wrapped with a
 * [CustomMapView] (id mapview) that handles pinch and double tap itself.
 */
class CustomMapFragment : SupportMapFragment() {
    /** The wrapping map view, once the fragment's view is made. */
    val mapView: CustomMapView get() = requireView() as CustomMapView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mapView = CustomMapView(requireContext())
        mapView.id = R.id.mapview
        super.onCreateView(inflater, container, savedInstanceState)?.let { mapView.addView(it) }
        getMapAsync { mapView.attachMap(it) }
        return mapView
    }
}
