package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

/** The gift cart's side of its page: what the cart page's views report to it. */
interface GiftCartCallbacks
