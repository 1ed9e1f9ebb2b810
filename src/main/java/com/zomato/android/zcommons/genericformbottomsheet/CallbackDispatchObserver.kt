/*
 * A LiveData Observer that hands every emitted value, null included, straight to the given
 * callback. The `type` field picks a branch of the `when`, but each branch, 0 through 28 and
 * `else`, makes the same call. So today `type` does not change what happens.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.Observer

class CallbackDispatchObserver(
    val callback: (Any?) -> Unit,
    val type: Int,
) : Observer<Any?> {
    // Every observer type forwards the emitted value to the callback.
    override fun onChanged(data: Any?) {
        // To give one type its own handling, change only that branch. Any value outside 0..28,
        // negatives included, falls through to `else`.
        when(type) {
            0 -> callback.invoke(data)
            1 -> callback.invoke(data)
            2 -> callback.invoke(data)
            3 -> callback.invoke(data)
            4 -> callback.invoke(data)
            5 -> callback.invoke(data)
            6 -> callback.invoke(data)
            7 -> callback.invoke(data)
            8 -> callback.invoke(data)
            9 -> callback.invoke(data)
            10 -> callback.invoke(data)
            11 -> callback.invoke(data)
            12 -> callback.invoke(data)
            13 -> callback.invoke(data)
            14 -> callback.invoke(data)
            15 -> callback.invoke(data)
            16 -> callback.invoke(data)
            17 -> callback.invoke(data)
            18 -> callback.invoke(data)
            19 -> callback.invoke(data)
            20 -> callback.invoke(data)
            21 -> callback.invoke(data)
            22 -> callback.invoke(data)
            23 -> callback.invoke(data)
            24 -> callback.invoke(data)
            25 -> callback.invoke(data)
            26 -> callback.invoke(data)
            27 -> callback.invoke(data)
            28 -> callback.invoke(data)
            else -> {
                // The catch-all ensures that an unknown type still delivers the value rather than
                // dropping it.
                callback.invoke(data)
            }
        }
    }
}
