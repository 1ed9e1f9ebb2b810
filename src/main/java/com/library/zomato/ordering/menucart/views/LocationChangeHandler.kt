/*
 * Works as a callback function that passes each new cart location to the fragment's
 * setLocationData.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.location.CartLocationData

class LocationChangeHandler(
    private val fragment: BaseCartFragment
) : (CartLocationData) -> Unit {
    override fun invoke(cartLocationData: CartLocationData) {
        fragment.setLocationData(cartLocationData)
    }
}
