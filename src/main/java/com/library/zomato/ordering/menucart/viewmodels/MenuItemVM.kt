package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** What a menu item row shows: the item's name and price. */
open class MenuItemVM {

    var item: MenuItemData? = null

    val menuItemData: MenuItemData? get() = item

    val title: String? get() = item?.name

    /** The price as the row shows it, in the menu's currency; empty for a free or unpriced item. */
    fun getPriceText(currency: String?): String =
        item?.price?.takeIf { it > 0 }?.let { "${currency.orEmpty()}${MenuCartUIHelper.formatAmount(it)}" } ?: ""
}
