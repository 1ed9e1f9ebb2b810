package com.application.zomato.user.drawer.tracking

import com.library.zomato.jumbo2.Jumbo

/**
 * Tracks taps in the side drawer as five-part user events of the drawer page.
 */
object DrawerTracking {

    private const val PAGE = "side_drawer"

    @JvmStatic
    fun trackItemClicked(title: String) {
        Jumbo.sendEvent("drawer_item_tapped", PAGE, title, "", "button_tap")
    }

    @JvmStatic
    fun trackHeaderTap(section: String, value: String?) {
        Jumbo.sendEvent("drawer_header_tapped", PAGE, section, value ?: "", "button_tap")
    }
}
