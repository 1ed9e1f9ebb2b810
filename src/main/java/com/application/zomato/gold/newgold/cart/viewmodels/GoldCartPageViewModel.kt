package com.application.zomato.gold.newgold.cart.viewmodels

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetry
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCallback
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import java.io.Serializable

/**
 * The gold cart page: the plan being bought and how it is paid, the page's state ([pageState],
 * the states of [GoldCartViewModel]) and the place-order answers ([placeOrderLD]). A placed
 * order is paid through the payment kit; a payment that stays unpaid moves the page to the
 * payment-failure state.
 */
class GoldCartPageViewModel(var interaction: GoldCartInteraction) : androidx.lifecycle.ViewModel() {

    /** The cart being paid: the plan, the chosen payment method and the two payment requests. */
    class GoldCartModel : Serializable {
        var planId: String? = null
        var planAmount: String? = null
        var planInfo: String? = null
        var paymentInstrument: PaymentInstrument? = null
        var preOrderPaymentRequest: PreOrderPaymentRequest? = null
        var postOrderPaymentRequest: PostOrderPaymentRequest? = null
    }

    /** What the page shows for the cart. */
    interface GoldCartInteraction {
        val context: Context?
        fun showError(message: String)
        fun showMessage(type: Int, message: String?)
        fun launchForResult(requestCode: Int, intent: Intent)
        fun openThankYouPage(thankYouModel: GoldPlaceOrderResponse.GoldThankYouModel?, successAction: ActionItemData?)
    }

    /** Whether a payment method can pay a request as it is; where not, [actionData] may carry the screen that fixes it. */
    class ValidationResult(val isValid: Boolean, val actionData: ActionData? = null) {
        class ActionData(val intent: Intent?)
    }

    /** Checks a payment before it is made: a method and an amount are needed. */
    open class PaymentValidator {
        open fun validate(context: Context, instrument: PaymentInstrument, request: PreOrderPaymentRequest): ValidationResult =
            ValidationResult(!instrument.paymentMethodId.isNullOrEmpty() && !request.getAmount().isNullOrEmpty())
    }

    val cartModel = GoldCartModel()
    val pageState = MutableLiveData<Int>(GoldCartViewModel.STATE_LOADING)
    val placeOrderLD = MutableLiveData<Resource<GoldPlaceOrderResponse>>()
    var paymentValidator: PaymentValidator? = PaymentValidator()

    /** The last failed order's payment failure, shown on the failure state. */
    var paymentFailureData: CartPaymentFailureData? = null
        private set

    val paymentListener = object : MakePaymentWithRetryCallback {
        override fun onStart() = updatePageState(GoldCartViewModel.STATE_LOADING)

        override fun onPaymentComplete(paymentCompletedInfo: MakePaymentWithRetryCompleteInfo) {
            when (paymentCompletedInfo) {
                MakePaymentWithRetryCompleteInfo.Success -> interaction.openThankYouPage(null, null)
                is MakePaymentWithRetryCompleteInfo.Pending -> {
                    val intent = paymentCompletedInfo.intent
                    if (intent != null) interaction.launchForResult(REQUEST_PAYMENT, intent) else updatePageState(GoldCartViewModel.STATE_PAYMENT_FAILED)
                }
                else -> updatePageState(GoldCartViewModel.STATE_PAYMENT_FAILED)
            }
        }
    }

    fun updatePageState(state: Int) {
        pageState.value = state
    }

    /** Tracks a bought (or being bought) plan. */
    fun trackPlanPurchase(planId: String, planAmount: String, planInfo: String?) {
        val builder = JumboCartEvents.Builder()
        builder.eventName = "GoldCartPlanPurchase"
        builder.value1 = planId
        builder.value2 = planAmount
        builder.value3 = planInfo
        Jumbo.sendEvent(builder.build())
    }

    /** Pays the placed order; [listener] hears how it went. */
    fun makePayment(
        instrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        listener: MakePaymentWithRetryCallback,
    ) {
        cartModel.paymentInstrument = instrument
        cartModel.postOrderPaymentRequest = postOrderPaymentRequest
        MakePaymentWithRetry.makePayment(preOrderPaymentRequest, listener)
    }

    fun handlePlaceOrderFailure(data: GoldPlaceOrderResponse.PlaceOrderData) {
        paymentFailureData = data.paymentFailureData
    }

    companion object {
        const val REQUEST_PAYMENT = 901
    }

    /** Moves the page to [state] (one of [GoldCartViewModel]'s states). */
    fun updateCart(state: Int) = updatePageState(state)

    /** The cart shows afresh: the last payment failure is dropped. */
    fun refreshCart() {
        paymentFailureData = null
    }
}
