/*
 * Handles order-status polling results. A SUCCESS status records the elapsed time, clears the
 * saved O2 cart and stops the repo's poller. A FAILED status records the failure and stops the
 * poller. Any other status, including null data, leaves polling running. Errors record a failure
 * and stop the poller.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.ordering.data.GetOrderStatusPayment
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.zomato.commons.polling.LifecycleAwarePoller

class OrderStatusPollCallback(val startTime: Long, val orderId: String, val repo: HomeRepo, val cartId: Int?) : LifecycleAwarePoller.Callback {

    override fun onResult(result: Any?) {
        val data = result as GetOrderStatusPayment?
        val timeTaken = (System.currentTimeMillis() - startTime)

        if (data?.status == GetOrderStatusPayment.CurrentStatus.SUCCESS.value()) {
            OrderAnalytics.trackOrderStatusEvent(
                "OrderStatusAppSuccess",
                orderId,
                timeTaken.toString()
            )
            // With multi-cart enabled, only the cart with this id is cleared, and nothing is
            // cleared when cartId is null.
            if (AeroBarManager.isMultiCartAeroBarEnabled()) {
                if (cartId != null)
                    ZUtilKT.clearSavedCartById(cartId, SavedCartIdentifier.O2_CART)
            } else
                ZUtilKT.clearSavedCart(SavedCartIdentifier.O2_CART)
            repo.orderStatusPoller?.explicitStop()
        } else if (data?.status == GetOrderStatusPayment.CurrentStatus.FAILED.value()) {
            val message = data?.message ?: ""
            // A null code becomes "".
            val errorCode = data?.code?.toString() ?: ""
            OrderAnalytics.trackOrderStatusFailure(timeTaken, orderId, message, errorCode)
            repo.orderStatusPoller?.explicitStop()
        }
    }

    override fun onError(e: Exception?) {
        val timeTaken = (System.currentTimeMillis() - startTime)
        OrderAnalytics.trackOrderStatusFailure(timeTaken, orderId, e?.message ?: "", "")
        repo.orderStatusPoller?.explicitStop()
    }
}
