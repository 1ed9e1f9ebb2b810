package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's applied promo row: the popup a tap on it asks for, and the promo's state. */
class CartPromoAppliedData(
    var popupObject: Any? = null,
    var state: String? = null,
) : UniversalRvData, Serializable
