package com.zomato.cartkit.genericcartV2

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hands each value of the cart's state, progress and footer to its page function; [kind] names which. */
class GenericCartObserverDispatcher(private val function: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}

/** Hands each value of the cart's toasts, banners and refreshes to its page function; [kind] names which. */
class GenericCartObserverAdapter(private val function: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}

/**
 * Kind 2: [target] is the cart page, and each value is an action it runs as a tap would; other
 * kinds hand the value to [target], a page function.
 */
class GenericCartValueDispatcher(private val target: Any, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (kind == 2) {
            GenericCartFragment.handleAction(target as GenericCartFragment, value as ActionItemData?, null, 0, null, 14)
        } else {
            (target as (Any?) -> Unit)(value)
        }
    }
}
