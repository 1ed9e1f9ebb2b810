/*
 * Wraps a lambda as a LiveData Observer of Any?, so any stream can be observed with a plain
 * function. Every branch of onChanged, numbered or else, passes the emitted value unchanged to
 * function. So type only labels the instance and never changes what happens, and null values are
 * forwarded too.
 */
package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.Observer

/**
 * Observer that forwards every emitted value to [function]; [type] identifies the call site.
 */
class LambdaObserver(
    val type: Int,
    val function: (t: Any?) -> Unit,
) :
    Observer<Any?> {

    /**
     * Taking (Nothing) -> Unit lets a lambda typed for any single parameter, such as (String) ->
     * Unit, be passed in. The unchecked cast leaves the type check to the lambda itself, so a
     * String observer on a stream emitting 5 throws ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(function: (Nothing) -> Unit, type: Int) : this(type, function as (Any?) -> Unit)

    override fun onChanged(
        value: Any?,
    ) {
        // A new type needs no new branch: codes 0 to 28 and any other value, even a negative one,
        // reach the same call.
        when (type) {
            0 -> function.invoke(
                value,
            )

            1 -> function.invoke(
                value,
            )

            2 -> function.invoke(
                value,
            )

            3 -> function.invoke(
                value,
            )

            4 -> function.invoke(
                value,
            )

            5 -> function.invoke(
                value,
            )

            6 -> function.invoke(
                value,
            )

            7 -> function.invoke(
                value,
            )

            8 -> function.invoke(
                value,
            )

            9 -> function.invoke(
                value,
            )

            10 -> function.invoke(
                value,
            )

            11 -> function.invoke(
                value,
            )

            12 -> function.invoke(
                value,
            )

            13 -> function.invoke(
                value,
            )

            14 -> function.invoke(
                value,
            )

            15 -> function.invoke(
                value,
            )

            16 -> function.invoke(
                value,
            )

            17 -> function.invoke(
                value,
            )

            18 -> function.invoke(
                value,
            )

            19 -> function.invoke(
                value,
            )

            20 -> function.invoke(
                value,
            )

            21 -> function.invoke(
                value,
            )

            22 -> function.invoke(
                value,
            )

            23 -> function.invoke(
                value,
            )

            24 -> function.invoke(
                value,
            )

            25 -> function.invoke(
                value,
            )

            26 -> function.invoke(
                value,
            )

            27 -> function.invoke(
                value,
            )

            28 -> function.invoke(
                value,
            )

            else -> function.invoke(
                value,
            )

        }
    }
}
