package com.daldelia.quickdelivery.ui.screens.pdp.views

import androidx.lifecycle.Observer

/** Hands each value of one of the product page's and the generic cart's live data to its page function; [kind] names which. */
class PdpObserverAdapter(private val function: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
