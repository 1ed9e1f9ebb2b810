/*
 * When item selection is switched on, builds the selected-items bill view and posts it on the view
 * model. When selection is switched off, posts an empty result to the error channel instead.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.curator.BaseCartCurator
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemsViewHolder
import com.zomato.commons.common.CommonsResult
import kotlin.Triple

class SelectedItemsBillListener(
    private val fragment: BaseCartFragment
) : CartItemsViewHolder.SelectionListener {

    override fun onSelectItemsToggled(selectItemsChange: Boolean) {
        // Nothing is posted in either case when the fragment has no view model.
        fragment.getViewModel()?.let { vm ->
            if (selectItemsChange) {
                val cartRepo = vm.cartRepo
                val selectedItems = cartRepo.selectedItems
                val dataCurator = vm.dataCurator

                // The selected items are first curated from the repo, and then each one is turned
                // into a display item.
                val selectedItemsList = BaseCartCurator.curateSelectedItems(selectedItems, cartRepo)
                    .map { dataCurator.curateItem(it, cartRepo, cartRepo) }
                // This is null when the repo holds no special instructions.
                val specialInstructions = cartRepo.specialInstructions?.let {
                    CartDataCurator.curateSpecialInstructions(it, cartRepo.specialInstruction, null)
                }
                // This is null when the repo has no pending item.
                val curateBillItem = cartRepo.pendingItem?.let {
                    dataCurator.curateBillItem(it, true)
                }

                // The success result carries the items, instructions and bill item together, and
                // either of the last two may be null.
                vm.selectedItemsResult.postValue(CommonsResult(Triple(selectedItemsList, specialInstructions, curateBillItem)))
            } else {
                vm.selectedItemsError.postValue(CommonsResult(null))
            }
        }
    }
}
