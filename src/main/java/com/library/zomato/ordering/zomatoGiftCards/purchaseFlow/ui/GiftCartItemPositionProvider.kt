/*
 * Answers the grid layout manager's position lookups by reading the item from the fragment's
 * adapter each time one is asked for.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GiftCartItemPositionProvider(private val fragment: GiftCartFragment) : SpanLayoutConfigGridLayoutManager.ItemAtPositionProvider {

    override fun getItemAtPosition(position: Int): Any? {
        return fragment.getAdapter().getItem(position)
    }
}
