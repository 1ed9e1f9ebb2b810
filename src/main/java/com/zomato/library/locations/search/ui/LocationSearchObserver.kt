/*
 * Two activity-side observers drive navigation out of the search activity. One shows the location
 * search fragment from a starter config; the other opens the address form.
 */
package com.zomato.library.locations.search.ui

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationStarterConfigHelper
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSourceMapper
import com.zomato.ui.android.utils.ActivityUtils

internal class LocationSearchObserver(val activity: LocationSearchActivity) :
    Observer<LocationSearchActivityStarterConfig?> {
    override fun onChanged(starterConfig: LocationSearchActivityStarterConfig?) {
        // A null config does nothing. Otherwise the container is made visible and set to full
        // screen or not before the fragment is placed in it.
        if (starterConfig != null) {
            activity.binding.selectLocationContainer.isVisible = true
            activity.setLayoutFullScreen(
                activity.binding.selectLocationContainer,
                starterConfig.isLocationFullScreen
            )
            activity.setStatusBarDim(starterConfig.isLocationFullScreen)
            // The starter config becomes a bundle that serves as the new fragment's arguments,
            // shown under the tag SelectLocationFragment.
            val params: Bundle? = LocationStarterConfigHelper.createBundle(starterConfig)
            ActivityUtils.showFragment(
                LocationSearchFragment().apply {
                    arguments = params
                },
                activity.binding.selectLocationContainer.id,
                activity.supportFragmentManager,
                "SelectLocationFragment"
            )
        }
    }
}

internal class AddAddressObserver(val activity: LocationSearchActivity) :
    Observer<Void?> {
    override fun onChanged(value: Void?) {
        // Skips the launch when the activity is finishing or destroyed. Here and is a
        // non-short-circuit Boolean operator, so both checks always run.
        activity.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            AddressFormActivity.start(
                it,
                AddressFormInitModel(
                    source = AddressFormSourceMapper.fromLocationSearchSource(activity.model.config.source)
                ),
                12312
            )
        }
    }
}
