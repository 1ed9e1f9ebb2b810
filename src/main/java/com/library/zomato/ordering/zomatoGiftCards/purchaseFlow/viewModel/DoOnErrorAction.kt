package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

/** Run when the cart page's work fails: the page is left with no cart, so no stale one is paid for. */
class DoOnErrorAction(private val viewModel: GiftCartViewModelImpl) : () -> Unit {
    override fun invoke() = viewModel.clearCart()
}
