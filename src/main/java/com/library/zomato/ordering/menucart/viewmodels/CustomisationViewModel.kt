/*
 * Declares what a customisation screen's view model must offer. It exposes observable state for
 * the list rows, title, description, quantity, price texts, cart and checkout labels, toasts,
 * snackbars, errors and favourites. It also declares commands to update the item or quantity, add
 * to cart, clear the customisation, track item states and toggle favourites. Some streams are
 * typed as read-only LiveData, so users of the interface can only observe them. Others are
 * MutableLiveData and can be written from outside.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CustomisationViewModel {
    val rvItemsLiveData: LiveData<List<UniversalRvData>>
    val titleLiveData: MutableLiveData<TextData>
    val descriptionLiveData: MutableLiveData<TextData>
    val quantityLiveData: MutableLiveData<Int>
    val priceLiveData: MutableLiveData<TextData>
    val priceTextLiveData: MutableLiveData<TextData>
    val cartLiveData: MutableLiveData<TextData>
    val checkoutLiveData: MutableLiveData<TextData>
    val showToast: LiveData<String>
    val snackbarLiveData: LiveData<Pair<CustomisationSnackbar, Boolean>>
    val customisationLiveData: MutableLiveData<ZMenuItem?>
    val eventLiveData: SingleLiveEvent<CustomizationHelperData?>
    val isVisible: Boolean
    val countLiveData: MutableLiveData<Int>
    val selectedItemLiveData: MutableLiveData<Int>
    val smallHeaderData: MenuCustomisationSmallHeaderData?
    val isAddEnabled: Boolean
    val isCustomisable: Boolean
    val selectedItem: ZMenuItem?
    val currentItem: ZMenuItem?
    val isLoading: Boolean
    val favoriteLiveData: MutableLiveData<Boolean>
    val resId: Int
    val isItemFavorite: Boolean
    fun setFavorite(state: Boolean)
    val itemId: String?
    val errorLiveData: MutableLiveData<TextData>
    val errorMessage: LiveData<TextData>

    fun updateItem(item: ZMenuItem?,
                   quantityValid: Boolean)

    fun updateQuantity(resId: Int,
                       quantity: Int,
                       resetError: Boolean)

    fun refresh()

    fun addItemToCart(resId: Int,
                      itemId: String,
                      resetError: Boolean): Boolean

    fun clearCustomisation()

    fun setButtonData(buttonData: ButtonData?)

    fun updateItemState(itemId: String,
                        state: String)

    /**
     * The defaults, resId 1 and a null state, live on the interface. Overrides inherit them and
     * cannot redeclare them, so callers may pass only itemId.
     */
    fun checkItemState(resId: Int = 1,
                       itemId: String?,
                       state: String? = null): Boolean

    fun resetState()

    fun updateCount(count: Int)

    fun toggleItemFavoriteState(toggleState: ToggleState, itemId: String, favorite: Boolean?)
}
