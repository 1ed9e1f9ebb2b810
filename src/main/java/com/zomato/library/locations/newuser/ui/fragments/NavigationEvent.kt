package com.zomato.library.locations.newuser.ui.fragments

import com.zomato.android.locationkit.data.UserAddress

/** Where the new-user location screen hands the user on. */
sealed class NavigationEvent {
    /** The next page of the address, which goes on from [partialAddress]. */
    data class OpenPage(val partialAddress: UserAddress) : NavigationEvent()
}

/** What the new-user location screen hands its host when the user confirms a place. */
data class NewUserLocationPickupResult(val partialAddress: UserAddress)
