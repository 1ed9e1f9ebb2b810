package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A line of the cart's bill: what it is for and what it costs, as shown under the dishes. */
class CartBillItemData(var title: String? = null, var value: String? = null) : UniversalRvData
