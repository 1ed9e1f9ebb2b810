/*
 * Declares the menu fragment's view model contract. Because it extends the pill and filter
 * listeners, an implementation can be handed straight to those views as their listener. It exposes
 * the tab view model, the menu data curator and LiveData for items, tracking, counts, toasts and
 * the maximum allowed quantity. It also takes callbacks for quantity changes, taps, selection,
 * price updates, item errors and cart category changes.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.searchv14.filterv14.FilterInteractionListener
import com.zomato.android.zcommons.filters.pills.view.PillView

interface MenuFragmentViewModel : PillView.PillInteractionListener, FilterInteractionListener {

    val tabViewModel: MenuTabFragmentViewModelImpl

    /**
     * Because of the star projection, callers can read values only as Any? and cannot set them
     * without a cast.
     */
    val menuItemLiveData: MutableLiveData<*>

    val trackingLiveData: MutableLiveData<*>

    fun setLoading(isLoading: Boolean)

    val menuHelper: MenuDataCurator

    fun onQuantityChanged(quantity: Int, itemId: String)

    fun onItemTapped(itemId: String)

    fun clearSelection()

    fun updateItemPrice(newItemId: String, price: String)

    val updateItemEvent: LiveData<Any>

    val itemCountLiveData: MutableLiveData<*>

    fun showItemError(itemId: String)

    val isItemSelected: Boolean

    val isItemRemovable: Boolean

    val isItemCustomisable: Boolean

    val toastLiveData: MutableLiveData<Boolean>

    val cartCount: Int

    val maxQuantityLiveData: LiveData<MenuItemMaxQuantityAllowedPayload>

    /** A cart category changed ([data]: an item added to it or taken out). */
    fun onCategorySelected(data: DynamicCartCategoryData)
}
