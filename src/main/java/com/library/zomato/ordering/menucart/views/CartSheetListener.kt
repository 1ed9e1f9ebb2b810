/*
 * Declares the calls a cart sheet makes on its host: some report what the user did (button, text,
 * bottom button and action clicks, clearing the cart), some report a change of state (the sheet
 * shown or hidden, the cart empty, a new open mode), and the rest read from the host (its menu
 * container, its event streams, its cart rows).
 */
package com.library.zomato.ordering.menucart.views

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The host of the cart sheet: what the sheet tells it, and the menu state it reads. */
interface CartSheetListener {
    fun getMenuContainer(): ConstraintLayout?
    fun onSpecialInstructionsSaved(specialInstructions: String)
    fun reloadCart()
    /**
     * Both event streams are nullable, so a caller can observe one only when the host returns it.
     */
    fun getUpdateEvents(): LiveData<CommonsResult<Any>>?
    fun getMessageEvents(): LiveData<CommonsResult<Any>>?
    fun clearAllSheets()
    fun isCartFragmentVisible(): Boolean
    fun onButtonClicked(buttonData: ButtonData?)
    fun onTextClicked(textData: TextData)
    fun onBottomButtonClicked(bottomButtons: BottomButtons?)
    fun onCartBottomSheetChanged(shown: Boolean)
    fun onCartActionItem(actionItemData: ActionItemData?)
    fun onCartEmpty()
    /**
     * Only the previous and current modes may be null; openMode is always given.
     */
    fun onOpenModeChanged(previousMode: String?, currentMode: String?, openMode: String, scrollToOffers: Boolean)
    fun setResourceStatus(status: Resource.Status)
    fun onCartVisibilityRequest(visibility: Int?)
    fun getCartItems(): List<UniversalRvData>
    fun onCartClearClicked()
    fun removePremiumCheckoutFlow(): Boolean
    fun removeNoCvvFlow(): Boolean
    fun openPromoDetails(model: PromoDetailsFragment.InitModel)
    fun addItemFromCart(data: CustomizationHelperData)
    fun openCartCustomisation(customizationHelperData: CustomizationHelperData)
    fun startLocationSearchDefault()
}
