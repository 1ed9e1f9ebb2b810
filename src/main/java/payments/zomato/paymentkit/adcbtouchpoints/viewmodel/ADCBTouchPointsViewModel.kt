package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointsConfig
import payments.zomato.paymentkit.common.PaymentEventWrapper
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * The touch points screen's state for [paymentRequest]: the card's points ([touchPointData]) and
 * the texts shown, the slider's steps (5 units each) and the amount charged to points.
 */
class ADCBTouchPointsViewModel(
    val paymentRequest: PreOrderPaymentRequest,
    val touchPointsConfig: TouchPointsConfig,
) : ViewModel() {

    var touchPointData: TouchPointData? = null

    val titleLiveData = MutableLiveData<String>()
    val subtitleLiveData = MutableLiveData<String>()
    val displayBalanceLiveData = MutableLiveData<String>()
    val touchPointsSectionMessageLiveData = MutableLiveData<String>()
    val cardSectionMessageLiveData = MutableLiveData<String>()
    val minLimitMessageLiveData = MutableLiveData<String>()
    val termsMessageLiveData = MutableLiveData<String>()

    /** How many steps of 5 the slider has: the payable amount within the balance. */
    val maxPointsStepsLiveData = MutableLiveData<Int>()

    /** The amount charged to points when the screen opens, and the amount chosen since. */
    val initialChargeLiveData = MutableLiveData<Int>()
    val selectedAmountLiveData = MutableLiveData<Float>()

    /** Told once when the screen is to close. */
    val closeEvent = MutableLiveData<PaymentEventWrapper<Unit>>()
}
