package com.library.zomato.ordering.order.history

/** Hands the order history's events to its page: an order changed (the shared observer, kind 28). */
class OrderHistoryEventHandler(val listener: OrderUpdateListener) {

    interface OrderUpdateListener {
        fun onOrderUpdated()
    }
}
