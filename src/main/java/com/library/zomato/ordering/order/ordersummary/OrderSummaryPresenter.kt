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
}
