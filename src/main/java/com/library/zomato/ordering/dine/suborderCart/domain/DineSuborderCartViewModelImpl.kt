package com.library.zomato.ordering.dine.suborderCart.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentService
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineLoaderHeightProvider
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartResponse
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartService
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.utils.RvItemUpdate
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.FormBody

/**
 * The table's suborder cart: loads it, changes quantities and the instruction, and places the
 * order once a short progress, which the user may cancel, has run. A prepaid order is paid through [paymentHandler] before it goes to the kitchen;
 * an unpaid payment fails the order. Every change goes through [actionHandler], whose page model
 * the page shows.
 */
class DineSuborderCartViewModelImpl(
    private val resId: Int,
    private val service: DineSuborderCartService,
    private val paymentService: PostOrderPaymentService,
    /** The rows' heights of the page's current list; each new page view gives its own. */
    var heightProvider: DineLoaderHeightProvider,
) : ViewModel(), DineSuborderCartItemsListener {

    val actionHandler = DineSuborderCartRepoImpl(object : DineLoaderHeightProvider {
        override fun getLoaderHeight(startIndex: Int, endIndex: Int) = heightProvider.getLoaderHeight(startIndex, endIndex)
    }, this)

    /** Pays for a prepaid order. */
    val paymentHandler: DineCartPaymentHandler = DineSuborderCartPaymentHelperImpl(paymentService).also { it.attachScope(viewModelScope) }

    var isPlaceOrderInProgress = false

    private val pageModelLD = MutableLiveData<DineSuborderCartPageModel>()
    val pageModel: LiveData<DineSuborderCartPageModel> get() = pageModelLD

    /** The list updates the page applies to its adapter, in order. */
    val itemsUpdateLD = SingleLiveEvent<List<RvItemUpdate>>()
    val toastLD = SingleLiveEvent<String>()

    /** The id of the order once it reached the kitchen. */
    val orderPlacedLD = SingleLiveEvent<String>()

    /** The progress the page runs before the order is sent; its cancel keeps the order here. */
    val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData>()

    override fun onItemsUpdated(items: List<RvItemUpdate>) {
        itemsUpdateLD.value = items
    }

    fun loadCart() {
        pageModelLD.value = actionHandler.handleActionRequest(DineSuborderCartActionRequest.Reset)
        viewModelScope.launch(errors { isPlaceOrderInProgress = false; onServerError(it.message) }) {
            onPage(service.getCart(resId), refreshed = false)
            // A placed order's items leave the cart only with this page: until then a tap finds it in progress.
            isPlaceOrderInProgress = false
        }
    }

    fun onItemIncremented(item: OrderItem) {
        pageModelLD.value = actionHandler.handleActionRequest(DineSuborderCartActionRequest.AddItem(item))
        sendOrder()
    }

    fun onItemDecremented(item: OrderItem) {
        val changed = item.copy().apply { quantity = maxOf(quantity - 1, 0) }
        pageModelLD.value = actionHandler.handleActionRequest(DineSuborderCartActionRequest.CartItemUpdate(changed))
        sendOrder()
    }

    fun onSpecialInstructionChanged(instruction: String?) {
        pageModelLD.value = actionHandler.handleActionRequest(DineSuborderCartActionRequest.SpecialInstruction(instruction))
    }

    fun onPlaceOrderClicked() {
        if (isPlaceOrderInProgress || actionHandler.orderItems.isEmpty()) return
        isPlaceOrderInProgress = true
        pageModelLD.value = actionHandler.handleActionRequest(DineSuborderCartActionRequest.PlaceOrderButtonTap())
        startPlaceOrderProgress.value = DineActionProgressData(
            title = TextData("Placing your order"),
            durationMillis = PLACE_ORDER_PROGRESS_MILLIS,
            cancelButton = ButtonData().apply { text = "Cancel" },
            animCompleteLambda = { placeOrder() },
            animCancelLambda = { cancelPlaceOrder() },
        )
    }

    /** The order stays in the cart, and its steppers and banner turn back on. */
    fun cancelPlaceOrder() {
        if (!isPlaceOrderInProgress) return
        isPlaceOrderInProgress = false
        pageModelLD.value = actionHandler.handleActionRequest(DineSuborderCartActionRequest.CancelPlaceOrder())
    }

    private fun placeOrder() {
        if (!isPlaceOrderInProgress) return
        viewModelScope.launch(CartCoroutineExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            val placed = service.placeOrder(orderBody().add("instruction", actionHandler.specialInstruction.orEmpty()).build())
            val orderId = placed.orderId
            if (placed.status != "success" || orderId == null) {
                failPlaceOrder(placed.message)
                return@launch
            }
            if (placed.paymentRequired == true && !paymentHandler.launchPaymentSdk(DinePaymentSdkData(orderId))) {
                failPlaceOrder("Payment not completed")
                return@launch
            }
            orderPlacedLD.value = orderId
            loadCart()
        }
    }

    private fun failPlaceOrder(message: String?) {
        isPlaceOrderInProgress = false
        pageModelLD.value = actionHandler.handleActionError(DineSuborderCartActionError.PlaceOrderError())
        message?.let { toastLD.value = it }
    }

    private fun sendOrder() {
        viewModelScope.launch(errors { toastLD.value = it.message }) {
            onPage(service.updateCart(orderBody().build()), refreshed = true)
        }
    }

    private fun onPage(response: DineSuborderCartResponse, refreshed: Boolean) {
        val page = response.page
        if (response.status != "success" || page == null) {
            onServerError(response.message)
            return
        }
        val result = if (refreshed) DineSuborderCartActionResult.Refreshed(page) else DineSuborderCartActionResult.Updated(page)
        pageModelLD.value = actionHandler.handleActionResult(result)
    }

    private fun onServerError(message: String?) {
        pageModelLD.value = actionHandler.handleActionError(DineSuborderCartActionError.ServerError(message))
    }

    private fun orderBody() = FormBody.Builder()
        .add("res_id", resId.toString())
        .add("order", Gson().toJson(actionHandler.orderItems))

    private fun errors(onError: (Throwable) -> Unit) = CoroutineExceptionHandler { _, e -> onError(e) }

    companion object {
        const val PLACE_ORDER_PROGRESS_MILLIS = 3000L
    }
}
