package com.library.zomato.ordering.menucart.repo

/** Totals of a cart that the app works out before the server prices it. */
object CartTotals {
    /** The cart's item total: each dish's unit cost times its quantity. */
    @JvmStatic
    fun calculateSubtotal(repo: CartRepoImpl): Double = repo.cartItems.sumOf { it.unit_cost * it.quantity }
}
