/*
 * Forwards the location chosen through the location search config to the fragment's cart state
 * holder for handling.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

class LocationAction(private val fragment: BaseCartFragment) : Function1<LocationSearchActivityStarterConfig, Unit> {
    override fun invoke(locationData: LocationSearchActivityStarterConfig) {
        fragment.cartStateHolder.onLocationSelected(locationData)
    }
}
