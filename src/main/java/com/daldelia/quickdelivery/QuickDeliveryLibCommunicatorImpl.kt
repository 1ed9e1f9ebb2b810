package com.daldelia.quickdelivery

import com.application.zomato.tabbed.home.QuickDeliveryInit

/** The app's side of the quick-delivery library. */
object QuickDeliveryLibCommunicatorImpl {
    /** After a logout the library is set up again for the next user. */
    @JvmStatic
    fun onLogout() {
        QuickDeliveryInit.isInitialized = false
    }
}
