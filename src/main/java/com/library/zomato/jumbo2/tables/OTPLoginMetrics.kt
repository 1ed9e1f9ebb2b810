package com.library.zomato.jumbo2.tables

/** A row of the OTP login metrics table: which step of the OTP login happened. */
class OTPLoginMetrics(val eventName: EventName?) {
    enum class EventName {
        EVENT_OTP_SKIP_IMPRESSION
    }

    companion object {
        const val TABLE = "otp_login_metrics"
    }
}
