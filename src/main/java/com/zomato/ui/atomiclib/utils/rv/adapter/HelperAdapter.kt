package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Adds to a [UniversalAdapter]'s list and tells the list what changed. */
object HelperAdapter {

    @JvmStatic
    fun appendItem(adapter: UniversalAdapter?, item: UniversalRvData?) {
        adapter ?: return
        item ?: return
        adapter.addItem(item)
    }

    @JvmStatic
    fun addItem(adapter: UniversalAdapter?, item: UniversalRvData?) = appendItem(adapter, item)

    @JvmStatic
    fun appendItems(adapter: UniversalAdapter?, items: List<UniversalRvData>?) {
        adapter?.addData(items)
    }

    @JvmStatic
    fun appendData(adapter: UniversalAdapter?, items: List<UniversalRvData>?) = appendItems(adapter, items)

    @JvmStatic
    fun addItems(adapter: UniversalAdapter?, items: List<UniversalRvData>?) = appendItems(adapter, items)
}
