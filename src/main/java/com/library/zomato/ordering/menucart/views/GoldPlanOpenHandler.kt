/*
 * Opens the gold plan page through the fragment's cart state holder, passing the InitModel on
 * unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

class GoldPlanOpenHandler(private val fragment: BaseCartFragment) :
    (GoldPlanBottomSheetFragment.InitModel) -> Unit {
    override fun invoke(it: GoldPlanBottomSheetFragment.InitModel) {
        fragment.cartStateHolder.openGoldPlanPage(it)
    }
}
