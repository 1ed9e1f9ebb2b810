package com.zomato.commons.common

import androidx.lifecycle.Observer

/** Observes one-shot [CommonsResult] events: [onResult] gets each event's content the first time it is seen. */
class CommonsResultObserver<T>(private val onResult: (T?) -> Unit) : Observer<CommonsResult<T>?> {

    override fun onChanged(value: CommonsResult<T>?) {
        if (value == null || value.hasBeenHandled) {
            return
        }
        onResult(value.getContentIfNotHandled())
    }
}
