/*
 * Sends the cart's picked delivery instructions as one calculate-cart param.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

/** The delivery instructions picked on the cart. */
class CartInstructionDataProvider(private val cartRepo: CartRepoImpl) : CartDataProvider.InstructionDataProvider {
    /**
     * A list of "a" and "b" gives "a,b"; an empty list gives null, not an empty string.
     */
    override fun getRequestParams(): Map<String, String?> =
        mapOf("delivery_instructions" to cartRepo.deliveryInstructions.takeIf { it.isNotEmpty() }?.joinToString(","))
}
