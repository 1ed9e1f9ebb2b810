package com.library.zomato.ordering.menucart.views

/** The cart's timed-offer countdown: once the offer ends the cart is priced again without it. */
class TimedOffersTickLambda(private val fragment: BaseCartFragment) : (String, Long) -> Unit {
    override fun invoke(offerId: String, millisLeft: Long) {
        if (millisLeft <= 0L) fragment.viewModel?.refreshCart()
    }
}
