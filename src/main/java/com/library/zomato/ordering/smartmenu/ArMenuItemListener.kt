/*
 * Forwards cart actions from the AR menu view to the fragment's menu view model, tagging each with
 * the source "ar_menu", and shows a long toast when an item reaches its quantity cap. The select,
 * add and remove callbacks do nothing when the item or the view model is null.
 */
package com.library.zomato.ordering.smartmenu

import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.smartmenu.views.ArMenuView
import com.zomato.commons.helpers.ResourceUtils

class ArMenuItemListener(private val fragment: SmartMenuFragment) : ArMenuView.ItemActionListener {
    override fun onItemSelected(itemData: MenuItemData?) {
        if (itemData != null) {
            val menuTabVM = fragment.menuViewModel
            // Selecting uses the longer addItem overload, which passes the view model's own menu
            // context, unlike onItemAdded below.
            if (menuTabVM != null) menuTabVM.addItem(itemData, null, menuTabVM.getMenuContext(), false, 0, "ar_menu")
        }
    }

    override fun onItemAdded(itemData: MenuItemData?) {
        if (itemData != null) {
            val menuTabVM = fragment.menuViewModel
            menuTabVM?.addItem(itemData, null, Int.MIN_VALUE, "ar_menu")
        }
    }

    override fun onItemRemoved(itemData: MenuItemData?) {
        if (itemData != null) {
            val menuTabVM = fragment.menuViewModel
            menuTabVM?.removeItem(itemData, Int.MIN_VALUE, "ar_menu")
        }
    }

    override fun onMaxQuantityReached(itemId: String) {
        // The limit shown comes from the repository's copy of the item, looked up by its id.
        val menuItem = fragment.menuRepo?.getMenuItem(itemId)
        Toast.makeText(fragment.activity, String.format(ResourceUtils.getString(R.string.max_cart_limit), menuItem?.maxQuantity), Toast.LENGTH_LONG).show()
    }

}
