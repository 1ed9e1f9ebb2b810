// Stands in for the shrunk deferred step (l_2) the location picker posts; kind 10 opens its change-location step.
package com.google.firebase.messaging

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationStarterConfigHelper
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.android.utils.ActivityUtils

class l_2(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The search list for [arg] goes into the change-location container, shown over the
            // confirm step.
            10 -> {
                val activity = target as LocationSearchActivity
                val config = arg as LocationSearchActivityStarterConfig
                ActivityUtils.showFragment(
                    LocationSearchFragment().apply { arguments = LocationStarterConfigHelper.createBundle(config) },
                    activity.binding.changeLocationContainer.id,
                    activity.supportFragmentManager,
                    "ChangeLocationFragment",
                )
                activity.updateLayouts(activity.binding.changeLocationContainer, activity.binding.addAddressContainer, config)
            }
            else -> throw IllegalArgumentException("l_2: no step of kind $kind")
        }
    }
}
