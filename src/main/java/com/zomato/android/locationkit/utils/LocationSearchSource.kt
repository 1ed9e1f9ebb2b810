package com.zomato.android.locationkit.utils

/**
 * Where the location picker was opened from; [source] is the name sent with its events.
 */
enum class LocationSearchSource(val source: String) {
    ADDRESS_BOOK("address_book"),
    CONSUMER_SEARCH("consumer_search"),
    ORDER_CART("order_cart"),
    QUICK_GROCERY("quick_grocery")
}
