/*
 * Maps the picker's source to the form's source: three named sources carry over by name, and every
 * other value, null included, becomes LOCATION_SEARCH.
 */
package com.zomato.library.locations.address.init

import com.zomato.android.locationkit.utils.LocationSearchSource

/** The address form's source for the place the location picker was opened from. */
object AddressFormSourceMapper {
    @JvmStatic
    fun map(source: LocationSearchSource?): AddressFormSource =
        when (source) {
            LocationSearchSource.ADDRESS_BOOK -> AddressFormSource.ADDRESS_BOOK
            LocationSearchSource.ORDER_CART -> AddressFormSource.ORDER_CART
            LocationSearchSource.QUICK_GROCERY -> AddressFormSource.QUICK_GROCERY
            else -> AddressFormSource.LOCATION_SEARCH
        }

    /**
     * Gives the same result as map under another name.
     */
    @JvmStatic
    fun fromLocationSearchSource(source: LocationSearchSource?): AddressFormSource = map(source)
}
