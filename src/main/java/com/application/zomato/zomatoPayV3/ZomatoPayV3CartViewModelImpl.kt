package com.application.zomato.zomatoPayV3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayLoaderType
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.diningOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.dining.diningOfferWall.commonPromoHelpers.data.DiningPromoInitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.FormBody

/**
 * The cashless pay cart of a restaurant: loads the cart page for [params] (restaurant, amount and
 * what the page adds), keeps the items the guest picks, and pays through the cashless routes. A
 * payment that the server does not report paid is a failed payment (payments can't be had here).
 */
class ZomatoPayV3CartViewModelImpl(
    initialParams: Map<String, String> = emptyMap(),
    private val api: ZomatoPayV3Api = RetrofitHelper.createService(ZomatoPayV3Api::class.java, null)
) : ViewModel(), ZomatoPayV3CartViewModel {

    /** What every cart call sends: the restaurant, the amount and the page's own parameters. */
    val params = HashMap<String, String>(initialParams)

    var cartPageResponse: ZomatoPayV3CartPageResponse? = null
        private set

    private val items = LinkedHashMap<String, Pair<OrderItem, Int>>()
    private var paymentInProgress = false
    private var pendingOrderId: String? = null
    private var placeOrderEnabled = true

    override val actionLD = SingleLiveEvent<ActionItemData>()
    override val errorLD = SingleLiveEvent<Boolean>()
    override val scrollLD = SingleLiveEvent<Boolean>()
    override val navigateBackLD = SingleLiveEvent<Void>()
    override val hideKeyboardLD = SingleLiveEvent<Int>()
    override val secondaryActionLD = SingleLiveEvent<ActionItemData>()
    override val showToastLD = SingleLiveEvent<String>()
    override val dismissLD = SingleLiveEvent<Void>()
    override val snippetsLD = MutableLiveData<List<UniversalRvData>>()
    override val mergedStateLD = MediatorLiveData<ZTextData>()
    override val headerLD = MutableLiveData<ZomatoPayV3HeaderData?>()
    override val footerLD = MediatorLiveData<Boolean>()
    override val bottomButtonLD = MutableLiveData<ButtonData>()
    override val rvItemsLD = MutableLiveData<Pair<List<UniversalRvData>?, Boolean>>()
    override val tipLD = MutableLiveData<Any?>()
    override val couponLD = MutableLiveData<CommonSelectedPromoModel?>()
    override val addressLD = MutableLiveData<Any?>()
    override val promoInitLD = SingleLiveEvent<DiningPromoInitModel>()
    override val nextActionLD = SingleLiveEvent<CartNextActionData>()
    override val cartLD = MediatorLiveData<Map<String, Int>>()
    override val toggleLD = SingleLiveEvent<Boolean>()
    override val progressLD = SingleLiveEvent<Boolean>()
    override val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData>()
    override val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
        get() = cartPageResponse?.ribbonData
    override val bottomSheetLD = MutableLiveData<Any?>()
    override val overlayLD = SingleLiveEvent<NitroOverlayData>()
    override val resultBundleLD = SingleLiveEvent<Bundle>()
    override val selectedItemIdsLD = SingleLiveEvent<Set<String>>()

    private val refreshHandler = CoroutineExceptionHandler { _, _ -> RefreshCartExceptionHandlerLambda(this).invoke() }

    private fun body(extra: Map<String, String> = emptyMap()) = FormBody.Builder().apply {
        (params + extra).forEach { (k, v) -> add(k, v) }
    }.build()

    override fun refreshCart() = refreshCart(null)

    /** Loads the bill again, as the page's retry does. */
    fun refresh() = refreshCart()

    /** Loads the cart page; a full-page loader covers the page while it loads. */
    fun refreshCart(data: ZomatoPayRefreshCartActionData?) {
        if (data?.loaderType == ZomatoPayLoaderType.full_page) overlayLD.value = NitroOverlayData.overlayLoader(true)
        else progressLD.value = true
        viewModelScope.launch(refreshHandler) {
            val response = api.getCartPage(body(), HashMap<String, String?>(params))
            if (response.status != "success") throw IllegalStateException(response.message ?: "cart refused")
            cartPageResponse = response
            headerLD.value = response.header
            rvItemsLD.value = Pair(response.extraData?.items?.filterIsInstance<UniversalRvData>(), true)
            overlayLD.value = NitroOverlayData.overlayLoader(false)
            progressLD.value = false
            errorLD.value = false
        }
    }

    /** The cart page failed to load: the error view shows, its retry loads it again. */
    fun onRefreshFailed() {
        progressLD.postValue(false)
        errorLD.postValue(true)
        overlayLD.postValue(NitroOverlayData().apply {
            overlayType = 1
            ncvType = 1
            ncvRefreshClickListener = View.OnClickListener { retryRefreshCart() }
        })
    }

    /** The page's new parameters: the text over the cart clears and the whole page reloads. */
    override fun refreshCartWithParams(params: HashMap<String, String>?) =
        RefreshCartWithParamsAction(mergedStateLD, this).invoke(params ?: HashMap())

    override fun retryRefreshCart() = refreshCart(ZomatoPayRefreshCartActionData(ZomatoPayLoaderType.full_page))

    override fun applyFormField(formField: FormFieldData?) {
        hideKeyboardLD.value = 1
    }

    override fun incrementItem(item: OrderItem) = updateItemCount(item, (items[item.item_id]?.second ?: 0) + 1)

    override fun decrementItem(item: OrderItem) = updateItemCount(item, (items[item.item_id]?.second ?: 0) - 1)

    /** A count of zero or less takes the item out of the cart. */
    override fun updateItemCount(orderItem: OrderItem, newCount: Int) {
        val id = orderItem.item_id ?: return
        if (newCount <= 0) items.remove(id) else items[id] = orderItem to newCount
        cartLD.value = items.mapValues { it.value.second }
        selectedItemIdsLD.value = items.keys.toSet()
    }

    override fun updateOrderItem(item: OrderItem, count: Int, refresh: Boolean) {
        updateItemCount(item, count)
        if (refresh) refreshCart()
    }

    override fun setCartVisible(visible: Boolean) {
        footerLD.value = visible
    }

    override fun getPrimaryButtonData(): ButtonData? = bottomButtonLD.value

    override fun handleActionClick(context: Context?, primaryAction: ActionItemData?, secondaryAction: ActionItemData?) =
        performAction(primaryAction, secondaryAction)

    /** The amount step's data (the amount input and the bottom bar's action). */
    val cartUpdateLD = MutableLiveData<ZomatoPayV3CartUpdateData?>()

    override fun performAction(primaryAction: ActionItemData?, secondaryAction: ActionItemData?, source: String?, inputText: String?) {
        inputText?.let { params["amount"] = it }
        primaryAction?.let { actionLD.value = it }
        secondaryAction?.let { secondaryActionLD.value = it }
    }

    override fun hasPendingPayment(): Boolean = pendingOrderId != null

    /** Nothing to pay: no bill loaded and no item picked. */
    override fun isCartEmpty(): Boolean = cartPageResponse == null && items.isEmpty()

    override fun clearPromo() {
        couponLD.value = null
        params.remove("promo_code")
        refreshCart()
    }

    override fun applySelectedPromo(selectedPromo: CommonSelectedPromoModel?) {
        couponLD.value = selectedPromo
        selectedPromo?.promoCode?.let { params["promo_code"] = it }
        refreshCart()
    }

    override fun setLoadingState(isLoading: Boolean) {
        progressLD.value = isLoading
    }

    override fun setPaymentEnabled(isEnabled: Boolean) {
        placeOrderEnabled = isEnabled
    }

    override fun onScreenClosed() {
        dismissLD.call()
    }

    override fun isPaymentInProgress(): Boolean = paymentInProgress

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.extras?.let { resultBundleLD.value = it }
    }

    /**
     * Pays the bill: places the payment, then asks for its status. Anything but "paid" is a failed
     * payment, and the order is kept as pending.
     */
    override fun retryPayment() {
        if (paymentInProgress) return
        paymentInProgress = true
        startPlaceOrderProgress.value = DineActionProgressData()
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> onPaymentFailed(e.message) }) {
            val placed = api.makePayment(body())
            val orderId = placed.orderID
            if (placed.status != "success" || orderId == null) return@launch onPaymentFailed(placed.message)
            pendingOrderId = orderId
            val status = api.getTransactionStatus(body(mapOf("order_id" to orderId)))
            if (status.paymentStatus == "paid") {
                pendingOrderId = null
                paymentInProgress = false
                placed.postPaymentClickAction?.let { actionLD.value = it }
            } else {
                onPaymentFailed(status.message ?: "Payment ${status.paymentStatus ?: "failed"}")
            }
        }
    }

    private fun onPaymentFailed(message: String?) {
        paymentInProgress = false
        showToastLD.postValue(message ?: "Payment failed")
    }

    override fun isAddressSelected(): Boolean = addressLD.value != null

    override fun isPlaceOrderEnabled(): Boolean = placeOrderEnabled && !paymentInProgress

    override fun onDetailPageAnimationCompleted() {
        scrollLD.value = true
    }

    class Factory(private val params: Map<String, String>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ZomatoPayV3CartViewModelImpl(params) as T
    }

    /** Whether the user dismissed the banner over the cart. */
    var isBannerDismissed = false
        private set

    fun onDismissClicked() {
        isBannerDismissed = true
    }
    /** The amount step's data, under the name the cart button's click reads. */
    fun getInputTextData(): MutableLiveData<ZomatoPayV3CartUpdateData?> = cartUpdateLD

    /** Runs [action]; a typed [amount] goes with it as the amount to pay. */
    fun handleClickAction(action: ActionItemData?, amount: String? = null) = performAction(action, inputText = amount)
}
