package com.zomato.crystal.view

/** Refreshes the top of the tracking page once its map has loaded. */
class MapLoadedCallback(private val fragment: CrystalTopFragmentV2) : CrystalMapView.MapLoadedListener {
    override fun onMapLoaded() {
        fragment.refreshTopView()
    }
}
