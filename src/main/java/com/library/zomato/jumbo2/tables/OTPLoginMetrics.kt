package com.library.zomato.jumbo2.tables

/** The OTP login table: its event names. */
object OTPLoginMetrics {
    const val TABLE = "otp_login_metrics"

    enum class EventName { EVENT_OTP_SKIP_IMPRESSION }
}
