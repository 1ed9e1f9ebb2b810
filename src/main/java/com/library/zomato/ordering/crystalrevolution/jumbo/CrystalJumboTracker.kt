package com.library.zomato.ordering.crystalrevolution.jumbo

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/** The order tracking pages' analytics, sent to the Jumbo tables. */
object CrystalJumboTracker {

    /** A tap on a support entry of an order's page, with where it stands on the page. */
    @JvmStatic
    fun trackSupportClick(
        trackerName: String?,
        orderId: String?,
        deliveryMode: String?,
        clickstreamPayload: String?,
        orderStatusPosition: Int?,
        biValue: String?,
        sectionBody: String?,
        actType: String?,
        actName: String?,
        actCommand: String?,
    ) {
        val payload = JSONObject()
            .put("event_name", "crystal_support_click")
            .put("tracker_name", trackerName)
            .put("order_id", orderId)
            .put("delivery_mode", deliveryMode)
            .put("clickstream_payload", clickstreamPayload)
            .put("order_status_position", orderStatusPosition)
            .put("bi_value", biValue)
            .put("section_body", sectionBody)
            .put("act_type", actType)
            .put("act_name", actName)
            .put("act_command", actCommand)
        Jumbo.trackEvent("zomato_crystal_events", orderId, payload)
    }
}
