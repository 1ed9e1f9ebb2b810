package com.zomato.library.locations.address.v2.models

import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** What the user chose on an address screen: a place on the map, or an address to act on. */
sealed class AddressSelection {
    data class LocationPicked(val location: ZomatoLocation?) : AddressSelection()

    /** [action] names what to do with [addressModel] ("update_address_model", ...). */
    data class AddressPicked(val action: String, val addressModel: Serializable? = null) : AddressSelection()
}
