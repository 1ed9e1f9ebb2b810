/*
 * Contract for the gift cart page's state holder: setters take page inputs such as title, coupon
 * code, cart id, loading and alpha, while its LiveData getters give the page background colour,
 * cart rows, button, header and search state to observe.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

import java.util.ArrayList

interface GiftCartPageContract  {

    fun refresh()
    fun setTitle(title: String?)
    fun getTitle(): String?
    fun setSubtitle(subtitle: String?)
    fun setCouponCode(couponCode: String?)
    fun getPageBgColorLD(): MediatorLiveData<ColorData>
    fun getCartItemsLD(): MediatorLiveData<ArrayList<UniversalRvData>>
    fun getButtonLD(): MediatorLiveData<ButtonData?>
    /**
     * Void has no instances, so these can only ever hold null and act as bare triggers for
     * observers.
     */
    fun getAlertLD(): MutableLiveData<Void?>
    fun getCartPageLiveData(): MutableLiveData<Void?>
    fun setLoading(loading: Boolean?)
    fun getCheckoutLD(): MutableLiveData<Void?>
    fun getSearchStateLD(): MediatorLiveData<SearchViewModel.SearchViewState?>
    fun setAlpha(alpha: Float?)
    fun getCartRequest(): GiftCartRequestData?
    fun setCartId(cartId: String?)
    fun getCurrency(): String?
    fun getHeaderLD(): MediatorLiveData<HeaderData?>

    /**
     * The only method here that takes a position: it pairs a tab's index with its data and may
     * return null instead of a row.
     */
    fun createTabSnippet(index: Int, tabData: BaseTabSnippetItem): HorizontalSnapRvData?
}
