package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.Observer

/**
 * Null values reach the callback too; nothing is filtered or converted.
 */
class CartLiveDataCallbackObserver(private val callback: (Any?) -> Unit, private val selector: Int): Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Every selector forwards the value to the callback unchanged
        callback.invoke(t)
    }
}
