package com.application.zomato.tabbed.home

/** Whether the quick-delivery library was set up in this process; logout then clears its state too. */
object QuickDeliveryInit {
    @JvmStatic
    var isInitialized: Boolean = false
}
