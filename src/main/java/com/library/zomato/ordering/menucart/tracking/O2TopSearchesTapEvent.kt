/*
 * Wraps a tap on a top-searches keyword as a () -> Unit callback that sends one event per
 * invocation.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents

/**
 * TopSearchesTap tracker
 */
internal class O2TopSearchesTapEvent(
    private val resId: String,
    private val menuSessionId: String,
    private val keyword: String,
    private val pillType: Int,
    private val rank: Int
) : (() -> Unit) {
    /**
     * Uses the same field mapping as the impression event, so only the event name tells a tap from
     * an impression.
     */
    override fun invoke() {
        val builder = JumboCartEvents.eventBuilder()
        builder.eventName = "O2MenuTopSearchesTap"
        builder.resId = resId
        builder.parentId = menuSessionId
        builder.detail = keyword
        builder.position = pillType.toString()
        builder.rank = rank.toString()
        Jumbo.sendEvent(builder.build())
    }
}
