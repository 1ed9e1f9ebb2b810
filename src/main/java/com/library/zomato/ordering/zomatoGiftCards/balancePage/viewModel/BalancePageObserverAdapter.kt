package com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel

import androidx.lifecycle.Observer

/** Hands each value of one of the gift card balance page's and the generic cart's live data to its page function; [kind] names which. */
class BalancePageObserverAdapter(private val function: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
