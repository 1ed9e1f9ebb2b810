/*
 * Supplies the grid layout manager with the item at a position by reading it from the fragment's
 * adapterLazy value, which must be a UniversalAdapter.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(private val fragment: SearchV14Fragment) :
    SpanLayoutConfigGridLayoutManager.ItemAtPositionProvider {
    override fun getItemAtPosition(position: Int): Any {
        return (fragment.adapterLazy.value as UniversalAdapter).getItemAt(position)
    }
}
