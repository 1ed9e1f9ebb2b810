/*
 * Declares the members both address view models share: read-only LiveData for display text and
 * merged state, a writable search query, a refresh call and a completion event.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent

/**
 * Members shared by AddressViewModel and SaveAddressFormViewModel.
 */
interface AddressBaseViewModel {

    val primaryText: LiveData<String>

    val addressLabel: LiveData<String>

    val searchQuery: MutableLiveData<String>

    val mergedState: LiveData<*>

    fun onRefresh()

    val completionEvent: SingleLiveEvent<Unit>
}
