/*
 * After a cart load event, updates the view model's cart state, posts header data in full-page
 * mode, and reloads single-serve carts.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper

class CartLoadHandler(private val fragment: BaseCartFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        fragment.viewModel?.apply {
            val repo = cartRepo
            updateCartState(repo)
            val configMode = cartConfigMode
            // Header data is built only in full_page mode, from the selected location and header
            // config; postValue allows posting from any thread.
            if (configMode == CartConfigMode.full_page) {
                val data = MenuCartUIHelper.getCartHeaderData(repo.getSelectedLocation(), configMode, getHeaderConfig())
                cartHeaderLiveData.postValue(data)
            }

            if (repo.isFlowSingleServe()) {
                repo.loadCart()
            }
        }
    }
}
