package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

/** The cooking and delivery instructions of the cart's newer instruction sheet. */
class CartInstructionDataV2Provider(private val cartRepo: CartRepoImpl) : CartDataProvider.InstructionDataProvider {
    override fun getRequestParams(): Map<String, String?> =
        mapOf("instructions_v2" to cartRepo.instructionsV2?.takeIf { it.isNotEmpty() })
}
