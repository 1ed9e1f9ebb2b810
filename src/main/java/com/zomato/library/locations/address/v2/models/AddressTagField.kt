package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The tags row of an address form: the tags on offer ([list]), the one selected, and whether the
 * tags can be changed.
 */
class AddressTagField(
    val list: List<AddressTag>? = null,
    val selectedAddressTag: LiveData<AddressTag?>? = null,
    val tagsEnabled: LiveData<Boolean>? = null
) : UniversalRvData
