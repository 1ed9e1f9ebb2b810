package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.lifecycle.Observer

// Observer that forwards every value to the wrapped function
class FunctionObserver<T>(val callback: (T) -> Unit) : Observer<T> {
    /**
     * Null values reach the callback unchanged. Nothing is filtered or deduplicated.
     */
    override fun onChanged(t: T) {
        callback.invoke(t)
    }
}
