package com.zomato.commons.common

import androidx.lifecycle.Observer

/**
 * Observes one-shot [CommonsResult] events: [onEvent] gets each event's content once, the first
 * time it is seen, even when that content is null.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<CommonsResult<T>?> {

    override fun onChanged(value: CommonsResult<T>?) {
        if (value == null || value.hasBeenHandled) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onEvent(value.getContentIfNotHandled() as T)
    }
}
