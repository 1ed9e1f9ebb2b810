/*
 * Routes LiveData emissions for the location map screen using a fixed type code. Each value is
 * cast and passed to the fragment's presenter, communicator, view model, or its header and
 * no-content views. Branches that go through the communicator do nothing when its reference or
 * presenter is gone.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class ConfirmLocationObserver2(val fragment: ConfirmLocationFragment, val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            5 -> {
                (t as ButtonData?).let {
                    fragment.communicator?.get()?.presenter?.showButton(it)
                }
            }
            4 -> {
                (t as LocationMapFooter?).run {
                    // Type 4 requires a non-null footer, because the value is forced with !!
                    // before it reaches the view model.
                    fragment.viewmodel.setMapFooter(this!!)
                }
            }
            1 -> {
                (t as LocationSearchActivityStarterConfig?).run {
                    fragment.communicator?.get()?.openLocationSearch(this!!)
                }
            }
            // Type 0 is the only branch that skips a null value entirely instead of passing it on.
            0 -> {
                (t as ZLatLng?)?.let { latLng ->
                    fragment.communicator?.get()?.presenter?.setCenterLatLng(latLng)
                }
            }
            3 -> {
                (t as String?).run {
                    // A null string is written to the header's title1 text as is.
                    fragment.headerView?.findViewById<ZTextView>(R.id.title1)?.text = this
                }
            }
            2 -> {
                (t as String?).run {
                    fragment.noContentView?.setMessage(this)
                }
            }
            else -> {
                (t as TextData).run {
                    fragment.communicator?.get()?.showTitle(this)
                }
            }
        }
    }
}
