package com.library.zomato.ordering.offerwall.view

import androidx.lifecycle.Observer

/** Hands each value of one of the offer wall's and the search page's live data to its page function; [kind] names which. */
class OfferwallObserverAdapter(private val function: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
