package com.library.zomato.ordering.menucart.rv.data.cart

/** An update of one ordered item of the cart: the item's cart row, rebound in place. */
class CartOrderUpdateItemData(val cartOrderItemData: CartOrderItemData)
