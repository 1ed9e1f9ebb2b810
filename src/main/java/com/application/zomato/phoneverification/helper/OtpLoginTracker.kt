package com.application.zomato.phoneverification.helper

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import org.json.JSONObject

/** Sends the OTP login screen's events to their table. */
object OtpLoginTracker {

    /** One event: its name and up to four values (var1 to var4); null values are left out. */
    @JvmStatic
    fun trackEvent(eventName: OTPLoginMetrics.EventName, var1: String?, var2: String?, var3: String?, var4: String?) {
        val row = JSONObject().put("event_name", eventName.name)
        listOf(var1, var2, var3, var4).forEachIndexed { index, value -> value?.let { row.put("var${index + 1}", it) } }
        Jumbo.sendEvent(OTPLoginMetrics.TABLE, null, row)
    }
}
