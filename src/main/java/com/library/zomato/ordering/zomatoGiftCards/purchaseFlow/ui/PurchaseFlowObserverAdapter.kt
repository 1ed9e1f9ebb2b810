package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.lifecycle.Observer

/** Hands each value of one of the gift card purchase flow's and the generic cart's live data to its page function; [kind] names which. */
class PurchaseFlowObserverAdapter(private val function: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
