package com.library.zomato.ordering.menucart.rv.data.cart

/** A bill line the user may remove, with the popup that explains it. */
class CartRemovableBillItemWithPopupData(var popupObject: Any? = null, var billItemType: String? = null)
