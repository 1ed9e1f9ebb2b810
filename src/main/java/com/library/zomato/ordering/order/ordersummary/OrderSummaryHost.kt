package com.library.zomato.ordering.order.ordersummary

/** A row of the order summary that hands its clicks to the screen's listener. */
interface OrderSummaryHost {
    val clickListener: Any?
}
