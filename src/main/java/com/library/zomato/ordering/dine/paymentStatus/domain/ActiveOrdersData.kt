package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The table's active orders that the payment status page lists under its header. */
class ActiveOrdersData(val orders: List<UniversalRvData>? = null) : Serializable
