package com.library.zomato.ordering.utils

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics

/** The ordering screens' analytics rows, sent through Jumbo's tables. */
object Jumbo {
    /** Sends one step of an order's payment to the order transaction table. */
    @JvmStatic
    fun sendOrderTransactionMetrics(
        eventName: AppOrderTransactionMetrics.EventName,
        orderId: String?,
        amount: String?,
        trackId: String?,
        message: String?,
        flowState: AppOrderTransactionMetrics.FlowState? = null,
    ) = AppOrderTransactionMetrics(
        eventName = eventName,
        flowState = flowState,
        orderId = orderId,
        trackId = trackId,
        amount = amount,
        message = message,
    ).addToDb()
}
