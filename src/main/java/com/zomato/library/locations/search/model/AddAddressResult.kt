package com.zomato.library.locations.search.model

import java.io.Serializable

/** What adding an address ended with, handed back to the picker's caller: the action and its address. */
data class AddAddressResult(
    val addressAction: String? = null,
    val addressModel: Serializable? = null,
)
