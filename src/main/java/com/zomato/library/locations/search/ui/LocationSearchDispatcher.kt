package com.zomato.library.locations.search.ui

import androidx.lifecycle.Observer
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

/**
 * The picker's step observers by [kind]: 0 opens the address form for a new address (any
 * emission), 1 shows the search list for the emitted config.
 */
class LocationSearchDispatcher(val activity: LocationSearchActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> AddAddressObserver(activity).onChanged(null)
            else -> LocationSearchObserver(activity).onChanged(value as LocationSearchActivityStarterConfig?)
        }
    }
}
