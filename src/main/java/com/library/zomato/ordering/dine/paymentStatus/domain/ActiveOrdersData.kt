package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The table's active orders that the payment status page lists under its header; the one at [selectedIndex] is shown. */
class ActiveOrdersData(val orders: List<UniversalRvData>? = null, val selectedIndex: Int = 0) : Serializable
