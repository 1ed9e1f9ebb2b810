package com.library.zomato.ordering.menucart.models

/**
 * How an order reaches the user; [deliveryModePickup] is the delivery_mode a deep link names it by.
 */
enum class OrderType(val deliveryModePickup: String) {
    DELIVERY("delivery"),
    PICKUP("takeaway"),
    DINEOUT("dineout"),
}
