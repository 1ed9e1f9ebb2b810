package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

/** The offer the user picked on the cart. */
class CartOfferDataProvider(private val cartRepo: CartRepoImpl) : CartDataProvider.OfferDataProvider {
    override fun getRequestParams(): Map<String, String?> = mapOf("offer_id" to cartRepo.selectedOfferId)
}
