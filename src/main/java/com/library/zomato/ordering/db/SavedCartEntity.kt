package com.library.zomato.ordering.db

import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.android.locationkit.data.UserAddress

/**
 * A cart kept for later: which one it is ([identifier]), its order as JSON ([orderJson], read as
 * its details), the store's state when it was saved, where it goes, and when it was saved.
 */
class SavedCartEntity(
    var addOnsData: Int = 0,
    var storeStatus: String? = null,
    var storeMessage: String? = null
) {
    var identifier: SavedCartIdentifier? = null
    var orderJson: String? = null
    var userAddress: UserAddress? = null
    var orderType: OrderType? = null
    var isSynced = false
    var isActive = false
    var timestamp = 0L

    /** The cart's details: its order as JSON. */
    val cartDetails: String? get() = orderJson
}
