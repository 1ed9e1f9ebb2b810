/*
 * Wraps the view model's createAddressItem as a two-argument function that turns an index and an
 * address into a recycler item.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.recyclerview.RecyclerItemData

private class CurateAddressesMapper(private val model: LocationSearchViewModel) :
    Function2<Int, UserAddress, RecyclerItemData> {
    override fun invoke(index: Int, userAddress: UserAddress): RecyclerItemData {
        return model.createAddressItem(index, userAddress)
    }
}
