package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import java.util.TimeZone

/** The app's context sent with each calculate-cart request: its platform and time zone. */
class CartAppContextualParamsDataProvider : CartDataProvider.AppContextualParamsDataProvider {
    override fun getRequestParams(): Map<String, String?> = mapOf(
        "platform" to "android",
        "timezone" to TimeZone.getDefault().id,
    )
}
