/*
 * Handles navigation events for the save-address screen. caseId 0 hides the keyboard and opens
 * location search with the emitted config. Every other caseId requests dismissal.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.helpers.KeyboardHelper

class SaveAddressEventObserver(val fragment: SaveAddressFragment, val caseId: Int) :
    Observer<Any?> {
    override fun onChanged(_value: Any?) {
        when (caseId) {
            0 -> {
                val it = _value as? LocationSearchActivityStarterConfig ?: return
                with(fragment) { 
        KeyboardHelper.hideKeyboard(activity)
        communicator.openLocationSearch(it)
    }
            }
            else -> {
                // The value is ignored, and dismissal happens only while the fragment is added.
                with(fragment) { 
        if (isAdded) {
            KeyboardHelper.hideKeyboard(activity)
            communicator.onDismissRequested()
        }
    }
            }
        }
    }
}
