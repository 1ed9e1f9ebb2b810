/*
 * Wraps any function as a LiveData Observer, so a screen can bind an emission to a lambda. Each
 * value, null included, is passed unchanged to that function.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer

class FunctionObserver(val function: (Any?) -> Unit, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Every branch, else included, makes the same call, so the type code never changes what
        // happens. A new code needs no branch of its own to reach the function.
        when (type) {
            0 -> {
                function.invoke(t)
            }
            1 -> {
                function.invoke(t)
            }
            2 -> {
                function.invoke(t)
            }
            3 -> {
                function.invoke(t)
            }
            4 -> {
                function.invoke(t)
            }
            5 -> {
                function.invoke(t)
            }
            6 -> {
                function.invoke(t)
            }
            7 -> {
                function.invoke(t)
            }
            8 -> {
                function.invoke(t)
            }
            9 -> {
                function.invoke(t)
            }
            10 -> {
                function.invoke(t)
            }
            11 -> {
                function.invoke(t)
            }
            12 -> {
                function.invoke(t)
            }
            13 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }
}
