/*
 * Routes values from the confirm-location screen's result LiveData to a ConfirmLocationFragment,
 * choosing the branch by the caseId given at construction. Values go to the search presenter, the
 * communicator, the view model's search handler or the loading view. Cases 0, 3 and 4 skip null
 * values. When communicatorRef or its get() gives null, the call is dropped silently.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.locationkit.data.MessageData
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.ui.atomiclib.data.text.TextData

class ConfirmLocationResultObserver(val fragment: ConfirmLocationFragment, val caseId: Int) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (caseId) {
            0 -> {
                data as AddressResultModel?
                if (data != null) {
                    fragment.communicatorRef?.get()?.locationSearchPresenter?.showAddressResult(data)
                }
            }
            1 -> {
                data as MessageData?
                fragment.communicatorRef?.get()?.locationSearchPresenter?.showErrorMessage(data)
            }
            2 -> {
                // Cast to a non-null type, so a null value in this case throws instead of being
                // ignored.
                data as TextData
                fragment.communicatorRef?.get()?.showTextData(data)
            }
            3 -> {
                data as String?
                if (data != null) {
                    fragment.viewmodel.onSearchTextChanged(data)
                }
            }
            4 -> {
                data as Boolean?
                if (data != null) {
                    fragment.communicatorRef?.get()?.locationSearchPresenter?.setSearchEnabled(data)
                }
            }
            else -> {
                // Both null and false hide the loading view; only true shows it.
                data as Boolean?
                fragment.loadingView?.visibility = if (data == true) View.VISIBLE else View.GONE
            }
        }
    }

}
