/*
 * Runnable that, when run, passes the fragment's adapter to the given AdapterCallback's
 * onAdapterReady.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.interfaces.AdapterCallback

class AdapterCallbackRunnable(
    private val callback: AdapterCallback,
    private val fragment: SearchV14Fragment
) : Runnable {
    override fun run() {
        callback.onAdapterReady(fragment.adapter)
    }
}
