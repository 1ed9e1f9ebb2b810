/*
 * Forwards every LiveData change straight to the callback; this class never reads kind.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.Observer

class HomeLiveDataObserver<T>(
    private val callback: (T) -> Unit,
    val kind: Int,
) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
