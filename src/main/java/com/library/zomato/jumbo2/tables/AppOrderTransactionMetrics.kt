package com.library.zomato.jumbo2.tables

/** The analytics table of an order's payment flow: which flow, which step, and how it ended. */
object AppOrderTransactionMetrics {
    const val TABLE = "app_order_transaction_metrics"

    enum class EventName { EVENT_COMPLETE_PAYMENT_FLOW, EVENT_MAKE_PAYMENT_FLOW }

    enum class FlowState { FLOW_STATE_API_TRIGGERED, FLOW_STATE_STATUS_SUCCESS, FLOW_STATE_STATUS_FAILED, FLOW_STATE_API_FAILED }

    enum class PaymentFlowType { PAYMENT_FLOW_TYPE_NATIVE_OTP }

    /** What the payment API said: "success", "failed", or anything else (unknown). */
    enum class ApiStatus { API_STATUS_SUCCESS, API_STATUS_FAILED, API_STATUS_UNKNOWN }
}
