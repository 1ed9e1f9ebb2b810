/*
 * Applies UI events from a ConfirmLocationFragment's LiveData, choosing the branch by the caseId
 * given at construction. Branches toggle the no-content view, forward messages, search clearing
 * and bounds zooming to the search presenter, or call into the view model. Several cases carry no
 * payload and act on every emission.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.MessageData

class ConfirmLocationUiObserver(val fragment: ConfirmLocationFragment, val caseId: Int) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (caseId) {
            0 -> {
                // Expects a non-null flag: true shows the no-content view, false hides it.
                data as Boolean?
                fragment.noContentView?.visibility = if (data!!) View.VISIBLE else View.GONE
            }
            1 -> {
                data as MessageData?
                fragment.communicatorRef?.get()?.locationSearchPresenter?.showMessage(data)
            }
            2 -> {
                data as Void?
                fragment.communicatorRef?.get()?.locationSearchPresenter?.clearSearch()
            }
            3 -> {
                data as Void?
                fragment.viewmodel.dismissEvent.value = null
            }
            4 -> {
                // The pair's contents are never read, so any emission, null included, triggers a
                // save.
                data as Pair<*, *>?
                fragment.viewmodel.onSaveClicked()
            }
            else -> {
                data as LatLngBounds?
                fragment.communicatorRef?.get()?.locationSearchPresenter?.zoomToBounds(data)
            }
        }
    }

}
