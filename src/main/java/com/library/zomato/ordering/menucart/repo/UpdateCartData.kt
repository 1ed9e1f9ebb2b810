package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A priced cart as the cart screen shows it: its rows, and the priced cart. */
class UpdateCartData(val list: List<UniversalRvData>?, val cartData: CartData)
