package com.library.zomato.ordering.menucart.curator

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.repo.CartRepoImpl

/** Turns a cart's state into the rows the cart shows. */
open class BaseCartCurator {

    companion object {
        /**
         * The picked dishes of [selectedItems] in one list, in the order they were picked; a dish
         * with no unit left, or one the server found unavailable for [cartRepo], is left out.
         */
        @JvmStatic
        fun curateSelectedItems(selectedItems: HashMap<String, ArrayList<OrderItem>>, cartRepo: CartRepoImpl): List<OrderItem> =
            MenuCartHelper.flattenSelectedItems(selectedItems).filter {
                it.quantity > 0 && !cartRepo.cartUnavailableItemsMap.containsKey(it.item_id)
            }
    }
}
