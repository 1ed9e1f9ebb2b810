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

    /** The restaurant's id for its menu and cart links (0 before one is chosen). */
    @JvmStatic
    val resId: Int get() = restaurantId ?: 0

    /** What the cart's aerobar item shows: its title (the restaurant) and image. */
    @JvmField
    var aeroBarTitle: String? = null

    @JvmField
    var aeroBarImageUrl: String? = null

    /** What the saved instant cart keeps of the store: its add-ons count, status and message; unset until the store tells. */
    @JvmField
    var addOnsData: Int? = null

    @JvmField
    var storeStatus: String? = null

    @JvmField
    var storeMessage: String? = null

    /** The cart's units in words ("1 item", "3 items"). */
    @JvmStatic
    fun getCartSummaryText(): String {
        val count = cartItems.values.sumOf { items -> items.sumOf { it.quantity } }
        return if (count == 1) "1 item" else "$count items"
    }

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
