package com.library.zomato.ordering.db

/** Which saved cart a cart is kept as: the ordinary delivery cart or the instant (showcase) cart. */
enum class SavedCartIdentifier {
    O2_CART,
    INSTANT_CART
}
