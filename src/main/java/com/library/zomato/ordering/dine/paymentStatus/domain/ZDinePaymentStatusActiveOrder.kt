package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One of the table's active orders, as the page's header lists it: its title. */
data class ZDinePaymentStatusActiveOrder(val title: String? = null) : UniversalRvData, Serializable
