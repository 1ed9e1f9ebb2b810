package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData

/** One tag of a tags row, with the row's selection and enabled state it follows. */
class AddressTagWithSelection(
    val addressTag: AddressTag?,
    val selectedAddressTag: LiveData<AddressTag?>?,
    val enabled: LiveData<Boolean>?
)
