/*
 * Adapts a lambda to a LiveData observer: every emitted value, null included, is passed unchanged
 * to the callback whatever the mode.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer

class ConsumerObserver(val callback: (data: Any?) -> Unit, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(mode) {
            0 -> {
                callback.invoke(value)
            }
            else ->  callback.invoke(value)
        }
    }
}
