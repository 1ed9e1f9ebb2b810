package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.data.ZTab
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import java.lang.ref.WeakReference

/** Holds the order (tab) the summary screen shows and a weak reference to that screen. */
class OrderSummaryPresenter(view: OrderSummaryView, @JvmField var zTab: ZTab) : UploadManagerCallback {

    @JvmField
    val viewRef: WeakReference<OrderSummaryView> = WeakReference(view)

    val viewReference: WeakReference<OrderSummaryView>
        get() = viewRef

    val tab: ZTab
        get() = zTab

    /** The order whose summary was last asked for, and whether that ask was to skip what is shown. */
    var requestedOrderId: String? = null
        private set
    var forceRefresh = false
        private set

    /** Asks for the summary of order [orderId] again (the error state's retry). */
    fun loadOrderSummary(orderId: String?, forceRefresh: Boolean) {
        requestedOrderId = orderId
        this.forceRefresh = forceRefresh
    }
}
