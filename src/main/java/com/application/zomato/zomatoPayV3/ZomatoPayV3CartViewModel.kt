/*
 * Contract for the cashless cart screen's view model, which also serves as the communicator for
 * the payment helper and the location fetcher. The screen observes its streams: SingleLiveEvent
 * values carry actions, navigation, toasts and dialogs, while LiveData values hold header, footer,
 * list, tip, coupon and address state. Commands flow the other way, editing item counts, applying
 * or clearing promos, refreshing the cart, and driving payment and activity results.
 */
package com.application.zomato.zomatoPayV3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.diningOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.dining.diningOfferWall.commonPromoHelpers.data.DiningPromoInitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperCommunicator

interface ZomatoPayV3CartViewModel : PaymentHelperCommunicator, LocationFetcherCommunicator {
    val actionLD: SingleLiveEvent<ActionItemData>
    val errorLD: SingleLiveEvent<Boolean>
    val scrollLD: SingleLiveEvent<Boolean>
    /**
     * Void carries no value, so observers react only to the emission itself.
     */
    val navigateBackLD: SingleLiveEvent<Void>
    val hideKeyboardLD: SingleLiveEvent<Int>
    val secondaryActionLD: SingleLiveEvent<ActionItemData>
    val showToastLD: SingleLiveEvent<String>
    val dismissLD: SingleLiveEvent<Void>

    /**
     * With a star projection, observers read these values as Any? and, through this interface, can
     * set nothing but null.
     */
    val snippetsLD: MutableLiveData<*>
    val mergedStateLD: MediatorLiveData<*>
    val headerLD: MutableLiveData<*>
    val footerLD: MediatorLiveData<*>
    /**
     * Exposed as read-only LiveData, so only the implementation can change the bottom button.
     */
    val bottomButtonLD: LiveData<ButtonData>
    val rvItemsLD: LiveData<Pair<List<UniversalRvData>?, Boolean>>
    val tipLD: MutableLiveData<*>
    val couponLD: MutableLiveData<*>
    val addressLD: MutableLiveData<*>
    val promoInitLD: SingleLiveEvent<DiningPromoInitModel>
    val nextActionLD: SingleLiveEvent<CartNextActionData>
    val cartLD: MediatorLiveData<*>
    val toggleLD: SingleLiveEvent<Boolean>
    val progressLD: SingleLiveEvent<Boolean>
    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData>
    /**
     * Plain property rather than a stream: read its current value when it is needed, because no
     * change is signalled.
     */
    val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
    val bottomSheetLD: MutableLiveData<*>
    val overlayLD: SingleLiveEvent<NitroOverlayData>
    val resultBundleLD: SingleLiveEvent<Bundle>
    /**
     * Ids travel as a Set, so duplicates collapse.
     */
    val selectedItemIdsLD: SingleLiveEvent<Set<String>>

    fun applyFormField(formField: FormFieldData?)
    fun incrementItem(item: OrderItem)
    fun decrementItem(item: OrderItem)
    fun setCartVisible(visible: Boolean)
    fun getPrimaryButtonData(): ButtonData?
    fun refreshCartWithParams(params: HashMap<String, String>? = HashMap())
    fun refreshCart()
    fun retryRefreshCart()
    fun handleActionClick(context: Context?, primaryAction: ActionItemData?, secondaryAction: ActionItemData?)
    fun updateItemCount(orderItem: OrderItem, newCount: Int)
    fun hasPendingPayment(): Boolean
    fun isCartEmpty(): Boolean
    fun clearPromo()
    fun applySelectedPromo(selectedPromo: CommonSelectedPromoModel?)
    fun setLoadingState(isLoading: Boolean)
    fun setPaymentEnabled(isEnabled: Boolean)
    fun onScreenClosed()
    fun isPaymentInProgress(): Boolean
    /**
     * Takes Android's activity-result triple; data is nullable because a result may come back
     * without an Intent.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun retryPayment()
    fun isAddressSelected(): Boolean
    fun isPlaceOrderEnabled(): Boolean
    /**
     * Only the primary action is required; the secondary action, source and the amount typed
     * ([inputText], which replaces the cart's amount) default to null.
     */
    fun performAction(primaryAction: ActionItemData?, secondaryAction: ActionItemData? = null, source: String? = null, inputText: String? = null)
    fun updateOrderItem(item: OrderItem, count: Int, refresh: Boolean)
    fun onDetailPageAnimationCompleted()
}
