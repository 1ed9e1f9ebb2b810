/*
 * Adapts a lambda that takes a nullable value to an androidx Observer so it can subscribe to
 * LiveData. Each instance carries a numeric id, but every change is forwarded to the lambda in the
 * same way.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.Observer

/**
 * The callback accepts T?, so one lambda shape serves both nullable and non-null LiveData types.
 * switchId is fixed at construction.
 */
class DispatchObserver<T>(private val callback: (T?) -> Unit, private val switchId: Int) : Observer<T> {
    // Every dispatch id forwards the observed value to the callback unchanged.
    override fun onChanged(value: T) {
        // Ids outside 0 to 28, including negative ones, fall through to else and still reach the
        // callback.
        when (switchId) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> callback.invoke(value)
            4 -> callback.invoke(value)
            5 -> callback.invoke(value)
            6 -> callback.invoke(value)
            7 -> callback.invoke(value)
            8 -> callback.invoke(value)
            9 -> callback.invoke(value)
            10 -> callback.invoke(value)
            11 -> callback.invoke(value)
            12 -> callback.invoke(value)
            13 -> callback.invoke(value)
            14 -> callback.invoke(value)
            15 -> callback.invoke(value)
            16 -> callback.invoke(value)
            17 -> callback.invoke(value)
            18 -> callback.invoke(value)
            19 -> callback.invoke(value)
            20 -> callback.invoke(value)
            21 -> callback.invoke(value)
            22 -> callback.invoke(value)
            23 -> callback.invoke(value)
            24 -> callback.invoke(value)
            25 -> callback.invoke(value)
            26 -> callback.invoke(value)
            27 -> callback.invoke(value)
            28 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
