/*
 * Declares one callback that receives order, restaurant, user, cart, checkout and payment
 * identifiers as strings. Every parameter defaults to an empty string, so callers pass only the
 * values they have.
 */
package com.zomato.crystal.communicator

interface ParamsCallback {
    fun submitFields(orderId: String = "",
                     orderType: String = "",
                     resId: String = "",
                     userId: String = "",
                     orderStatus: String = "",
                     resResId: String = "",
                     cartId: String = "",
                     checkoutStatus: String = "",
                     sourceMenu: String = "",
        paymentFlowOrderId: String = "")
}
