/*
 * Drives the search bar for the location search fragment by constructor type: 0 shows or hides the
 * bar, 1 sets its loading state, and any other type routes an AddressSelection to the presenter.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.library.locations.address.v2.models.AddressSelection
import androidx.lifecycle.Observer

class LocationSearchVisibilityObserver(val fragment: LocationSearchFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    val visible = value as Boolean?
                    if (!isAdded || visible == null) {
                        return
                    }
                    // The search bar and separator always take opposite states: true shows the bar
                    // and hides the separator, false does the reverse.
                    binding.searchBar.visibility = if (visible == true) View.VISIBLE else View.GONE
                    binding.separator.visibility = if (visible == true) View.GONE else View.VISIBLE
                    // The keyboard is hidden only when the bar is hidden.
                    if (!visible) {
                        KeyboardHelper.hideKeyboard(activity)
                    }
                }

                1 -> {
                    val loading = value as Boolean?
                    if (loading != null) {
                        binding.searchBar.setLoading(loading)
                    }
                }

                else -> {
                    // A null value or any other selection type does nothing.
                    when (val selection = value as AddressSelection?) {
                        is AddressSelection.LocationPicked -> {
                            // A LocationPicked with a null location is ignored; otherwise it is
                            // sent to the presenter as an external location.
                            selection.location?.let {
                                callbackRef?.get()?.presenter?.onExternalLocationSelected(it)
                            }
                        }

                        is AddressSelection.AddressPicked -> {
                            callbackRef?.get()?.presenter?.onAddressPicked(selection)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
