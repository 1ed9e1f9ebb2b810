package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.Observer

/**
 * Adapts a plain callback to a LiveData Observer; kind is stored on the observer but does not
 * change how values are forwarded.
 */
class CallbackObserver<T>(val callback: (T) -> Unit, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        // Every kind forwards the value to the callback in the same way
        callback(value)
    }
}
