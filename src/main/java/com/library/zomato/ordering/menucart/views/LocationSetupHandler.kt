/*
 * Opens location setup through the cart state holder, first tracking the order cart as the
 * location search source.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig

class LocationSetupHandler(private val fragment: BaseCartFragment) :
    (NewUserLocationInitConfig) -> Unit {
    override fun invoke(newUserLocationInitConfig: NewUserLocationInitConfig) {
        // Tracking happens only while the fragment has a view model, but location setup opens
        // either way.
        if (fragment.viewModel != null) {
            ZConsumerTracker.trackLocationSearchSource(LocationSearchSource.ORDER_CART.source)
        }
        fragment.cartStateHolder.openLocationSetup(newUserLocationInitConfig)
    }
}
