package com.zomato.library.locations.address.init

import com.zomato.android.locationkit.data.UserAddress
import java.io.Serializable

/**
 * What the address form opens with: the address to edit (or its id), and where it was opened
 * from. With neither address nor id the form adds a new address.
 */
class AddressFormInitModel @JvmOverloads constructor(
    val userAddress: UserAddress? = null,
    val addressId: Int? = null,
    val source: AddressFormSource? = null,
) : Serializable
