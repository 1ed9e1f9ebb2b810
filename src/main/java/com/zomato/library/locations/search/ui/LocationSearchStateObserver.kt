/*
 * Passes state values from the search fragment's streams on by constructor type: types 0 and the
 * default hand the value to the presenter, type 1 shows a load state through the contract, and
 * type 2 forwards an address load result.
 */
package com.zomato.library.locations.search.ui

import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.network.AddressLoadResult
import com.zomato.ui.atomiclib.data.text.TextData
import androidx.lifecycle.Observer

class LocationSearchStateObserver(val fragment: LocationSearchFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    val pair = value as Pair<*, *>?
                    callbackRef?.get()?.presenter?.onPairReceived(pair!!)
                }

                1 -> {
                    val pair = value as Pair<*, *>?
                    if (pair == null) {
                        return
                    }
                    // A null load state, or a detached fragment, skips the update.
                    val loadState = pair.second as LoadState?
                    if (loadState != null && isAdded) {
                        contractRef?.get()?.showLoadState(
                            loadState,
                            (pair.first as Number).toInt()
                        )
                    }
                }

                2 -> {
                    contractRef?.get()?.handleAddressResponse(value as AddressLoadResult?)
                }

                else -> {
                    val data = value as TextData?
                    callbackRef?.get()?.presenter?.showText(data!!)
                }
            }
        }
    }
}
