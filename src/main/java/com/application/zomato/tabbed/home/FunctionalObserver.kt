/*
 * Wraps a callback as a LiveData observer of any value; onChanged hands each value, null included,
 * straight to the callback in every mode.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer

class FunctionalObserver(private val callback: (data: Any?) -> Unit,
                         private val mode : Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(mode) {
            0 -> {
                callback.invoke(value)
            }
            else -> callback.invoke(value)
        }
    }
}
