package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

/** Whether gold is applied to the cart, as the calculate-cart request tells it. */
class GoldCartDataProviderImpl(override var isGoldApplied: Boolean = false) : CartDataProvider.GoldDataProvider {
    override fun getRequestParams(): Map<String, String?> = mapOf("gold_applied" to if (isGoldApplied) "1" else "0")
}
