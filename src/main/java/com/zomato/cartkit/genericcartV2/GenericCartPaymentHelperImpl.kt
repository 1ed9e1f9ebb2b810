package com.zomato.cartkit.genericcartV2

import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference

/**
 * Places the cart's order. Payment can't be had here: the server keeps the order unpaid, and
 * [onResult] gets its order id with the payment status, or the reason it failed.
 */
class GenericCartPaymentHelperImpl(
    val pageIdentifier: String,
    val context: WeakReference<Context?>,
    val repository: GenericCartRepository,
) {
    /** Told of each placed order: (order id, payment status) or an error message. */
    var onResult: ((orderId: String?, paymentStatus: String?, error: String?) -> Unit)? = null

    fun placeOrder() {
        repository.placeOrder { body, error ->
            onResult?.invoke(body?.get("order_id")?.asString, body?.get("payment_status")?.asString, error ?: body?.get("message")?.asString)
        }
    }

    /** A payment screen's result; with no payment SDK here nothing comes back to handle. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
