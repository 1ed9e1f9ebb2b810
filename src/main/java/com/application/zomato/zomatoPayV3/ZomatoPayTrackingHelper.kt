package com.application.zomato.zomatoPayV3

import com.library.zomato.jumbo2.Jumbo

/** Tracking of the pay pages' buttons. */
object ZomatoPayTrackingHelper {
    /** A pay page's bottom button with a click action was tapped. */
    @JvmStatic
    fun trackButtonClicked() {
        Jumbo.sendEvent("zomato_pay_button_clicked", "zomato_pay", "bottom_button", "", "button_tap")
    }
}
