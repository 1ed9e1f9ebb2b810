/*
 * Lists what a menu-cart view model offers other components: combo state, a menu item builder,
 * live cart-total and menu-item streams, and calls to clear the cart or add an item with a
 * quantity.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.library.zomato.ordering.menucart.helpers.MenuCartItemBuilder
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

interface MenuCartViewModelBridge {
    val isComboSelected: Boolean
    val comboDetails: ComboDetails?
    val menuHelper: MenuCartItemBuilder?
    val cartTotalLiveData: MediatorLiveData<*>
    val menuItemsLiveData: MediatorLiveData<*>
    fun clearCart()
    fun addItemToCart(item: MenuItemData, quantity: Int)
}
