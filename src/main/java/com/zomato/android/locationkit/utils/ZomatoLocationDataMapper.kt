/*
 * Builds a ZomatoLocation from a saved address, copying its ids, entity fields, city and
 * coordinates.
 */
package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Turns a saved address into the location it stands for.
 */
class ZomatoLocationDataMapper {
    companion object {
        @JvmStatic
        fun fromUserAddress(address: UserAddress?): ZomatoLocation = ZomatoLocation().apply {
            // Leaving apply early keeps the fresh location's defaults, so a null address still
            // gives a non-null location.
            if (address == null) return@apply
            addressId = address.id
            entityId = address.entityId
            entityType = address.entityType
            entityName = address.displayTitle
            entityTitle = address.displayTitle
            city = address.city
            // The address's one coordinate pair fills the location, entity and user-defined pairs
            // alike.
            lat = address.latitude
            lon = address.longitude
            entityLatitude = address.latitude
            entityLongitude = address.longitude
            userDefinedLatitude = address.latitude
            userDefinedLongitude = address.longitude
        }
    }
}
