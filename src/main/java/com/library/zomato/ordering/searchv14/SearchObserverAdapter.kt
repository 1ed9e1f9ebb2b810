package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer

/**
 * Observer that hands each value, unchanged, to [callback]; [id] names the call site.
 */
class SearchObserverAdapter(private val callback: (Nothing) -> Unit, val id: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (callback as (Any?) -> Unit).invoke(value)
    }
}
