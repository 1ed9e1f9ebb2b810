package com.zomato.library.locations.address.v2.viewmodels

/** What a tag chip reports is what the address form's tag row reports. */
typealias AddressTagsInteraction = LocationSelectionHost
