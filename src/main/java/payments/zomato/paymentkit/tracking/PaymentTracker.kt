package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import org.json.JSONObject

/** The payment kit's analytics: screen events and the transaction metrics of a payment flow. */
object PaymentTracker {
    const val TABLE = "payments_sdk_events"

    /** Sends [eventName] with up to five values (var1 … var5), each left out when null. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null, var3: String? = null,
                   var4: String? = null, var5: String? = null, pageSource: String? = null, reason: String? = null) {
        val payload = JSONObject().put("ename", eventName)
        listOf(var1, var2, var3, var4, var5).forEachIndexed { i, v -> if (v != null) payload.put("var${i + 1}", v) }
        if (pageSource != null) payload.put("page_source", pageSource)
        if (reason != null) payload.put("reason", reason)
        Jumbo.sendEvent(TABLE, null, payload)
    }

    /** A wallet app flow's event: the wallet's package and type, the order and an error, each left out when null. */
    @JvmStatic
    fun trackWalletEvent(eventName: String, packageName: String?, walletType: String?, orderId: String?, error: String?) =
        trackEvent(eventName, packageName, walletType, orderId, error)

    @JvmStatic
    fun getPaymentApiStatus(status: String?): AppOrderTransactionMetrics.ApiStatus = when (status) {
        "success" -> AppOrderTransactionMetrics.ApiStatus.API_STATUS_SUCCESS
        "failed" -> AppOrderTransactionMetrics.ApiStatus.API_STATUS_FAILED
        else -> AppOrderTransactionMetrics.ApiStatus.API_STATUS_UNKNOWN
    }

    /** One row of the transaction metrics table; values left null are left out. */
    @JvmStatic
    fun trackTransactionMetrics(
        eventName: AppOrderTransactionMetrics.EventName,
        apiStatus: AppOrderTransactionMetrics.ApiStatus? = null,
        flowState: AppOrderTransactionMetrics.FlowState? = null,
        paymentFlowType: AppOrderTransactionMetrics.PaymentFlowType? = null,
        orderId: String? = null,
        transactionId: String? = null,
        trackId: String? = null,
        apiName: String? = null,
        statusMessage: String? = null,
        errorMessage: String? = null
    ) {
        AppOrderTransactionMetrics(
            eventName = eventName, flowState = flowState, paymentFlowType = paymentFlowType, orderId = orderId,
            transactionId = transactionId, trackId = trackId, apiStatus = apiStatus, apiName = apiName,
            statusMessage = statusMessage, errorMessage = errorMessage
        ).addToDb()
    }
}
