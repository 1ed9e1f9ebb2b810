package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle
import com.library.zomato.ordering.data.OrderItem

/** The order summary screen as its presenter drives it. */
interface OrderSummaryView {
    fun onReorderRequested(bundle: Bundle)

    fun openRestaurant(queryParams: String?, resId: Int, bundle: Bundle)

    fun showCancellationChargesPopup(title: String?, items: ArrayList<OrderItem>)

    fun showPopUpItems(items: ArrayList<OrderItem>)
}
