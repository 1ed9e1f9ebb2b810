/*
 * Each helper does nothing when the adapter or item is null. The aliases go through two calls:
 * addItem goes to appendItem, and appendData and addItems go to appendItems.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.android.sexyadapter.SexyAdapter
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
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

    /** Appends [item] to an older row list's rows and shows it. */
    @JvmStatic
    fun addItem(adapter: SexyAdapter?, item: CustomRecyclerViewData?) {
        adapter ?: return
        item ?: return
        adapter.items.add(item)
        // The new row is last, so its position is size minus one. For example, with 3 rows the
        // item lands at position 3.
        adapter.notifyItemInserted(adapter.items.size - 1)
    }

    @JvmStatic
    fun appendItems(adapter: UniversalAdapter?, items: List<UniversalRvData>?) {
        // addData itself skips a null or empty list.
        adapter?.addData(items)
    }

    @JvmStatic
    fun appendData(adapter: UniversalAdapter?, items: List<UniversalRvData>?) = appendItems(adapter, items)

    @JvmStatic
    fun addItems(adapter: UniversalAdapter?, items: List<UniversalRvData>?) = appendItems(adapter, items)
}
