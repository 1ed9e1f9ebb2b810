package com.library.zomato.ordering.menucart.helpers

import java.math.BigDecimal

/** UI settings and helpers of the menu and cart screens. */
object MenuCartUIHelper {
    /** Delay before a scrolled-to menu item is highlighted, in ms. */
    const val HIGHLIGHT_DELAY = 500L

    /** Smooth scroll speed of the menu: ms to scroll one inch. */
    const val MILLISECONDS_PER_INCH = 50f

    private const val CART_CONFIG_FULL_PAGE = "full_page"

    /** The cart opens as a bottom sheet over the menu unless its config mode is full page (the default). */
    @JvmStatic
    fun isBottomSheetMode(cartConfigMode: String?): Boolean =
        cartConfigMode != null && cartConfigMode != CART_CONFIG_FULL_PAGE

    /** An amount without trailing zeros: 120.0 gives "120", 12.50 gives "12.5". */
    @JvmStatic
    fun formatAmount(amount: Double): String =
        BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()
}
