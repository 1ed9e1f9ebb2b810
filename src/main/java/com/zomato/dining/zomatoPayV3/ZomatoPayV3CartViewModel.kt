/*
 * Defines the contract between the cashless cart screen and its view model: LiveData streams the
 * view observes, plus commands for cart, promo, payment and form actions. SingleLiveEvent fields
 * carry one-shot events such as toasts, navigation and dismissal, while the MutableLiveData and
 * MediatorLiveData fields hold state. The payment-helper and location-communicator interfaces it
 * extends let the implementation also serve those callbacks. DispatchObserver kind 0 writes to
 * hideKeyboardLD, showToastLD and combinedLD of the implementation.
 */
package com.zomato.dining.zomatoPayV3

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.diningOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.dining.diningOfferWall.commonPromoHelpers.data.DiningPromoInitModel
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData

import kotlin.Pair

import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperInterface

interface ZomatoPayV3CartViewModel : BasePaymentHelperInterface, LocationFetcherCommunicator {
    val cartItemsLD: MediatorLiveData<*>
    val cartLoadingLD: MutableLiveData<*>
    val progressLD: SingleLiveEvent<Boolean>
    val showLoaderLD: SingleLiveEvent<Boolean>
    val cartUpdateLD: MutableLiveData<*>
    val showToastLD: SingleLiveEvent<String>
    val paymentMethodLD: MutableLiveData<*>
    val totalLD: MutableLiveData<*>
    val paymentStatusLD: MutableLiveData<*>
    val promoCodeLD: MutableLiveData<*>
    val errorLD: SingleLiveEvent<Boolean>
    val clickActionLD: SingleLiveEvent<ActionItemData>
    /**
     * Typed Void? so observers receive only the fact that the event happened, with null as its
     * value.
     */
    val dismissLD: SingleLiveEvent<Void?>
    val navigationLD: SingleLiveEvent<ActionItemData>
    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData>
    val combinedLD: MediatorLiveData<*>
    val selectedTagsLD: SingleLiveEvent<Set<String>>
    /**
     * Pairs the list of rows with a Boolean flag; both halves and the pair itself may be null.
     */
    val rvItemsLD: LiveData<Pair<List<UniversalRvData?>?, Boolean?>?>
    val bottomButtonLD: LiveData<ButtonData?>
    val primaryButton: ButtonData?
    val hideKeyboardLD: SingleLiveEvent<Int?>
    val toggleLD: SingleLiveEvent<Boolean?>
    val overlayLD: SingleLiveEvent<NitroOverlayData?>
    val promoInitLD: SingleLiveEvent<DiningPromoInitModel?>

    fun updateFormField(data: FormFieldData?)

    fun clearCart()
    fun getRibbonData(): ZomatoPayV3CartPageResponse.RibbonData?
    fun performAction(
        actionItemData: ActionItemData?,
        fallbackActionItemData: ActionItemData? = null,
        source: String? = null
    )

    fun setProgressVisible(visible: Boolean)
    fun setBottomButtonEnabled(enabled: Boolean)
    fun applyPromo(model: CommonSelectedPromoModel?)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onContinueClicked()
    fun onDetailPageAnimationCompleted()
    fun isCouponApplied(): Boolean
    fun isPlaceOrderEnabled(): Boolean
    fun isCartLoaded(): Boolean
    fun openActionPage(context: Context?, clickAction: ActionItemData?, action: ActionItemData?)
    /**
     * Keys and values may both be null, and the map itself may be null.
     */
    fun updateParams(params: HashMap<String?, String?>?)
    fun setTncChecked(checked: Boolean)

    fun pollPaymentStatus()
    fun isPaymentInProgress(): Boolean
    fun resetCartState()
    fun retryPayment()
    fun hasPendingPayment(): Boolean

    /**
     * resetParams passes a fresh empty HashMap, so its effect depends on how the implementation's
     * updateParams treats an empty map.
     */
    object Defaults {
        @JvmStatic
        fun resetParams(viewModel: ZomatoPayV3CartViewModel) {
            viewModel.updateParams(HashMap<String?, String?>())
        }
    }
}
