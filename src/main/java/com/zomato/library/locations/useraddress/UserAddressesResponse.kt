package com.zomato.library.locations.useraddress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress

/**
 * The user's saved addresses: all of them, and the ones the picker lists with how many it shows
 * at first, the pinned-address config and the addresses others shared with the user.
 */
class UserAddressesResponse(
    @SerializedName("addresses") @Expose val addresses: List<UserAddress>? = null,
    @SerializedName("user") @Expose val user: User? = null
) {
    class User(
        @SerializedName("addresses") @Expose val addresses: List<UserAddress>? = null,
        @SerializedName("pinned_address_config") @Expose val pinnedAddressConfig: PinnedAddressConfig? = null,
        @SerializedName("shared_addresses") @Expose val sharedAddresses: List<UserAddress>? = null,
        @SerializedName("no_of_addr_shown_initially") @Expose val noOfAddrShownInitially: Int? = null
    )
}
