/*
 * Declares the LiveData streams the customisation sheet observes and the calls it makes into its
 * view model. MenuCustomisationViewModel implements it: its getters hand out read-only views of
 * its private MutableLiveData, and its methods take quantity, favourite and checkout requests.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** What the customisation sheet reads from and asks of its view model. */
interface MenuCustomisationViewModelInterface {
    fun getRvItems(): LiveData<List<UniversalRvData>>
    fun getExpandSheet(): LiveData<Boolean>
    fun getDismissEvent(): LiveData<Boolean>
    fun getShareSuccessEvent(): LiveData<Boolean>
    fun getShareFailureEvent(): LiveData<Boolean>
    fun getCheckoutConfigUpdate(): LiveData<Boolean>
    fun getOutOfStockText(): LiveData<String?>
    fun getAddButtonEnabled(): LiveData<Boolean>
    fun getStepperCount(): LiveData<Int>
    fun getErrorMessage(): LiveData<String>
    fun getLoadingState(): LiveData<Boolean>
    fun getQuantity(): LiveData<Int>
    fun getIncrementQuantityEvent(): LiveData<Boolean>
    fun getShowToast(): LiveData<String>
    fun getBottomSnackBarData(): LiveData<CustomisationBottomSnackBarData?>
    fun getSnackbarData(): LiveData<Pair<CustomisationSnackbar?, Boolean>>
    fun getLoadCompleteEvent(): LiveData<Boolean>

    /**
     * In MenuCustomisationViewModel this fills the streams above from the repository's item, or
     * posts an error message and stops loading when there is no item.
     */
    fun initialize(retryCount: Int)
    fun getCurrentItem(): ZMenuItem?
    fun getBaseItem(): ZMenuItem?
    fun getResId(): Int
    fun getSmallHeaderData(): MenuCustomisationSmallHeaderData?
    fun isAddEnabled(): Boolean
    fun isVisible(): Boolean
    fun isTabsLoaded(): Boolean
    fun isGroupsLoaded(): Boolean
    fun onItemsUpdated()
    fun onItemsRendered()
    fun isItemFavorite(): Boolean
    fun setFavorite(isFavorite: Boolean)
    fun toggleItemFavoriteState(state: ToggleState, itemId: String, disableInteractionBehaviour: Boolean?)
    fun updateQuantity(quantity: Int, source: Int, fromStepper: Boolean)
    /**
     * In the shown implementation, forIncrement checks count + 1, and type "global" tests the
     * whole cart's units against the cart limit; any other type tests the item's own maxQuantity.
     */
    fun isMaxQuantityReached(count: Int, type: String, forIncrement: Boolean): Boolean
    /**
     * Returns whether the item went into the cart; false keeps the sheet open.
     */
    fun requestCheckout(quantity: Int): Boolean
    fun onSheetDismissed(item: ZMenuItem?, reset: Boolean)
}
