/*
 * Handles location values for the search fragment by constructor type: 0 passes an externally
 * resolved address to the presenter, 1 stores a picked location in LocationStateManager, and any
 * other type shows a snackbar message.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.LocationStateManager
import androidx.lifecycle.Observer

class LocationSearchLocationObserver(val fragment: LocationSearchFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    val pair = value as Pair<*, *>?
                    if (isAdded && pair != null && pair.second == ResultType.EXTERNAL) {
                        callbackRef?.get()?.presenter?.onAddressResult(
                            pair.first as AddressResultModel?
                        )
                    }
                }

                1 -> {
                    // A null location returns early; the source name becomes an empty string when
                    // the contract or its name is missing.
                    val location = value as ZomatoLocation? ?: return
                    LocationStateManager.updateLocation(
                        location,
                        null,
                        contractRef?.get()?.getSourceName().orEmpty(),
                        false
                    )
                }

                else -> {
                    callbackRef?.get()?.presenter?.showSnackbar(value as MessageData?)
                }
            }
        }
    }
}
