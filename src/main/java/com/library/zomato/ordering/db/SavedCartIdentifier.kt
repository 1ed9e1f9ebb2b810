package com.library.zomato.ordering.db

/** Which saved cart a cart is: the restaurant menu's own, or the instant cart of home's showcase. */
enum class SavedCartIdentifier {
    MENU_CART,
    INSTANT_CART
}
