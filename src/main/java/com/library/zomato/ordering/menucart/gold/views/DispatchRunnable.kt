package com.library.zomato.ordering.menucart.gold.views

import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder

/** A deferred task of one screen; [kind] picks which. 23: a focused address input is brought on screen. */
class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            23 -> (target as AddressFieldViewHolder).bringOnScreen()
            else -> throw IllegalArgumentException("DispatchRunnable: no task of kind $kind")
        }
    }
}
