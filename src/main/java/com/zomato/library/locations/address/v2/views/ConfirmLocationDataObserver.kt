/*
 * Forwards LiveData values to a ConfirmLocationFragment, choosing the branch by the caseId fixed
 * at construction. That lets one Observer class serve several LiveData of different value types.
 * Each branch casts the untyped value to the type it expects and passes it to the communicator,
 * its location search presenter, the view model or the no-content view. The caseId must match the
 * LiveData observed, or the cast throws ClassCastException.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

class ConfirmLocationDataObserver(val fragment: ConfirmLocationFragment, val caseId: Int) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (caseId) {
            0 -> {
                data as LocationSearchActivityStarterConfig?
                if (data != null) {
                    fragment.communicatorRef?.get()?.startLocationSearch(data)
                }
            }
            1 -> {
                data as HeaderInfo?
                fragment.communicatorRef?.get()?.locationSearchPresenter?.setHeaderInfo(data)
            }
            2 -> {
                data as ZomatoLocation?
                if (data != null) {
                    fragment.viewmodel.onLocationSelected(data)
                }
            }
            3 -> {
                data as Pair<String, String>?
                fragment.viewmodel.onPairSelected(data!!)
            }
            4 -> {
                data as String?
                fragment.noContentView?.setTitle(data)
            }
            else -> {
                // Any caseId outside 0 to 4 reaches this branch and is treated as a snapping
                // config.
                data as ZomatoLocation.SnappingConfig?
                fragment.communicatorRef?.get()?.locationSearchPresenter?.setSnappingConfig(data!!)
            }
        }
    }

}
