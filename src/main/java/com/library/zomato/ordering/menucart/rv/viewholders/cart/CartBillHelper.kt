package com.library.zomato.ordering.menucart.rv.viewholders.cart

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData

/**
 * The dropdowns of the cart's bill: expanding a line shows the lines under it, collapsing hides
 * them, and the host ([listener]) is told which line changed so it can redraw it.
 */
class CartBillHelper(var listener: Listener? = null) {

    interface Listener {
        fun onBillItemChanged(billItem: CartBillItemData, animate: Boolean, refreshDropdown: Boolean)
    }

    fun notifyBillItemChanged(billItem: CartBillItemData, animate: Boolean, refreshDropdown: Boolean) {
        listener?.onBillItemChanged(billItem, animate, refreshDropdown)
    }

    companion object {
        @JvmStatic
        fun expandDropdownItems(billItem: CartBillItemData, animate: Boolean) {
            billItem.dropdownSnippetList?.forEach { it.isHidden = false }
        }

        @JvmStatic
        fun collapseDropdownItems(billItem: CartBillItemData, animate: Boolean) {
            billItem.dropdownSnippetList?.forEach { it.isHidden = true }
        }
    }
}
