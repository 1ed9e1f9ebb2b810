package com.zomato.library.locations.address.v2

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * What an address screen hands back to its caller: the saved [userAddress], the location it
 * stands for ([zomatoLocation]) and the location the user was at ([currentLocation]).
 */
data class AddressResultModel(
    val currentLocation: ZomatoLocation? = null,
    val userAddress: UserAddress? = null,
    val zomatoLocation: ZomatoLocation? = null
) : Serializable
