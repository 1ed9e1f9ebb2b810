package com.zomato.ui.lib.organisms.snippets.rescards

/** Data carrying the restaurant payload sent back with its actions. */
interface RestaurantPayloadProvider {
    val restaurantPayload: String?
}
