package com.zomato.library.locations.address.init

/** Where the address form was opened from; [source] is the name sent with its events. */
enum class AddressFormSource(val source: String) {
    ADDRESS_BOOK("address_book"),
    LOCATION_SEARCH("location_search"),
    ORDER_CART("order_cart"),
    QUICK_GROCERY("quick_grocery"),
}
