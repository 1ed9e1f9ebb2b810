package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The order summary's "your order" row (list type 4), with whether the order is a favourite. */
class YourOrderData(var isFavorite: Boolean = false) : CustomRecyclerViewData(4)
