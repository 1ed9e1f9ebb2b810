/*
 * Records one step of an order's payment flow as an analytics row. Callers fill the constructor
 * with the enums and strings they know, leaving the rest null, then call addToDb. addToDb copies
 * each property under a snake-case column into a JSONObject and hands it to Jumbo.track for the
 * table named by TABLE. Enums go in by their constant names.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import org.json.JSONObject

/** One row of the order transaction analytics: a step of an order's payment and its outcome. */
class AppOrderTransactionMetrics(
    val eventName: EventName,
    val flowState: FlowState? = null,
    val paymentFlowType: PaymentFlowType? = null,
    val orderId: String? = null,
    val transactionId: String? = null,
    val trackId: String? = null,
    val amount: String? = null,
    val message: String? = null,
    val apiStatus: ApiStatus? = null,
    val apiName: String? = null,
    val statusMessage: String? = null,
    val errorMessage: String? = null,
) {
    enum class EventName { EVENT_MAKE_PAYMENT_FLOW, EVENT_COMPLETE_PAYMENT_FLOW }

    /**
     * Separates an API call that failed from a call that returned a failed status.
     */
    enum class FlowState {
        FLOW_STATE_API_TRIGGERED, FLOW_STATE_API_FAILED, FLOW_STATE_STATUS_SUCCESS, FLOW_STATE_STATUS_FAILED
    }

    enum class PaymentFlowType { PAYMENT_FLOW_TYPE_NATIVE_OTP }

    /** What the payment API said: "success", "failed", or anything else (unknown). */
    enum class ApiStatus { API_STATUS_SUCCESS, API_STATUS_FAILED, API_STATUS_UNKNOWN }

    /** Sends the row to Jumbo's order transaction table. */
    fun addToDb() {
        val json = JSONObject()
        JumboHelper.putValue("event_name", eventName.name, json)
        JumboHelper.putValue("flow_state", flowState?.name, json)
        JumboHelper.putValue("payment_flow_type", paymentFlowType?.name, json)
        JumboHelper.putValue("order_id", orderId, json)
        JumboHelper.putValue("transaction_id", transactionId, json)
        JumboHelper.putValue("track_id", trackId, json)
        JumboHelper.putValue("amount", amount, json)
        JumboHelper.putValue("message", message, json)
        // The safe call passes null rather than throwing when apiStatus is unset, as it does for
        // the other optional enums.
        JumboHelper.putValue("api_status", apiStatus?.name, json)
        JumboHelper.putValue("api_name", apiName, json)
        JumboHelper.putValue("status_message", statusMessage, json)
        JumboHelper.putValue("error_message", errorMessage, json)
        // The target table comes from TABLE, and the row is the JSON built above.
        Jumbo.track(TABLE, null, json)
    }

    companion object {
        const val TABLE = "app_order_transaction_metrics"
    }
}
