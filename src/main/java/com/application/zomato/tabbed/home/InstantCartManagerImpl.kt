package com.application.zomato.tabbed.home

import com.library.zomato.ordering.data.OrderItem

/**
 * The instant cart of the home screen: the items added there, by item id. A change marks a cart
 * refresh as pending; the home's observer posts it once.
 */
object InstantCartManagerImpl {

    @JvmField
    val cartItems: HashMap<String?, ArrayList<OrderItem>> = HashMap()

    /** Set by each cart change, cleared once the refresh is posted. */
    @JvmField
    var refreshPending: Boolean = false

    /** Whether adding more of an item first checks that it is in stock. */
    @JvmField
    var isInventoryCheckEnabled: Boolean = true

    /** The restaurant the instant cart orders from; null before one is chosen. */
    @JvmField
    var restaurantId: Int? = null

    @JvmField
    val inventoryFetcher = InstantCartInventoryFetcher()

    /** Keeps [item] as the cart's entry for its item id. */
    @JvmStatic
    fun updateItem(item: OrderItem) {
        cartItems[item.item_id] = arrayListOf(item)
    }

    @JvmStatic
    fun notifyCartChanged() {
        refreshPending = true
    }

    /** Empties the cart. */
    @JvmStatic
    fun clearCart() {
        cartItems.clear()
        notifyCartChanged()
    }
}
