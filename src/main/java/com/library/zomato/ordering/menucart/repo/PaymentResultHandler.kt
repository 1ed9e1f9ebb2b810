/*
 * Turns payment-kit callbacks into cart live data updates and order polling. onStart marks the
 * payment as started. onPaymentComplete clears the pending payment, picks a status string from the
 * outcome, and then either hands a pending payment's intent to the screen or starts polling with
 * that status.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.utils.Jumbo

import kotlin.Pair

import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCallback
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

class PaymentResultHandler(
    val cartRepo: CartRepoImpl,
    val onlineOrderResponse: MakeOnlineOrderResponse,
    val paymentRequest: PreOrderPaymentRequest
) : MakePaymentWithRetryCallback {

    override fun onStart() {
        // postValue delivers the value later on the main thread, so this callback can run off the
        // main thread.
        cartRepo.paymentStartedLD.postValue(true)
    }

    override fun onPaymentComplete(paymentCompletedInfo: MakePaymentWithRetryCompleteInfo) {
        // The pending payment is cleared before the outcome is examined, whatever the outcome is.
        cartRepo.pendingPaymentLD.postValue(null)

        // Unknown and any unmatched outcome keep this default. Unknown still polls with "unknown".
        var status = "unknown"
        when (paymentCompletedInfo) {
            is MakePaymentWithRetryCompleteInfo.Success -> {
                status = "success"
            }

            is MakePaymentWithRetryCompleteInfo.Pending -> {
                // A pending payment without an intent posts nothing further and never polls.
                val intent = paymentCompletedInfo.intent
                if (intent != null) {
                    Jumbo.sendOrderTransactionMetrics(
                        eventName = AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW, 
                        orderId = onlineOrderResponse.getOrderID(), 
                        amount = paymentRequest.getAmount(), 
                        trackId = onlineOrderResponse.getTrackId(), 
                        message = "makePayment intent flow triggered"
                    )
                    // Before posting, a transaction metric is sent for the order. The intent is
                    // then posted paired with the fixed number 905.
                    cartRepo.startActivityForResultLD.postValue(Pair(intent,905))
                }
            }

            is MakePaymentWithRetryCompleteInfo.Retry -> {
                status = "retry"
            }

            else -> {}
        }

        // Only finished outcomes start polling; a pending payment hands over to the intent flow instead
        if (paymentCompletedInfo is MakePaymentWithRetryCompleteInfo.Success ||
            paymentCompletedInfo is MakePaymentWithRetryCompleteInfo.Unknown ||
            paymentCompletedInfo is MakePaymentWithRetryCompleteInfo.Retry) {
            // For example, a Retry outcome starts polling with source V2_SUCCESS and status
            // "retry".
            cartRepo.startOrderPolling(onlineOrderResponse, PollingSource.V2_SUCCESS, status)
        }
    }
}
