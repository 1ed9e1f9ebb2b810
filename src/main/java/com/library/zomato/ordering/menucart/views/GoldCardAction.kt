/*
 * Passes gold card data, which may be null, straight to the fragment to display.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData

class GoldCardAction(private val fragment: BaseCartFragment) : Function1<GoldCardRVData?, Unit> {
    override fun invoke(data: GoldCardRVData?) {
        fragment.showGoldCard(data)
    }
}
