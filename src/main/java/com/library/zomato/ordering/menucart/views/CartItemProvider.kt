/*
 * Feeds a span-config grid layout manager the item at each position by reading it from the sheet's
 * adapter. A null item gives null, and an item of another type throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CartItemProvider(
    val sheet: CartActionBottomSheet,
) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    public override fun getItemAtPosition(position: Int): UniversalRvData? {
        return this.sheet.getAdapter().getItem(position) as UniversalRvData?;
    }
}
