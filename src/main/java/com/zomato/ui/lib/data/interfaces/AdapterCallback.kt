package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Handed the list adapter once its screen has one. */
interface AdapterCallback {
    fun onAdapterReady(adapter: UniversalAdapter)
}
