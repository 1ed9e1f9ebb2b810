package com.library.zomato.ordering.menucart.rv.data

/** The most units of the item with id [id] that the cart may hold; Int.MAX_VALUE when there is no limit. */
class MenuItemMaxQuantityAllowedPayload(val id: String?, val maxQuantity: Int)
