/*
 * Wraps a single top-searches impression as a deferred action that sends nothing until it is
 * invoked. Implementing () -> Unit lets the object be passed wherever a plain callback is
 * expected.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents

/**
 * TopSearchesImpression tracker
 */
internal class O2TopSearchesImpressionEvent(
    private val resId: String,
    private val menuSessionId: String,
    private val keyword: String,
    private val pillType: Int,
    private val rank: Int
) : (() -> Unit) {
    /**
     * Each call sends one "O2MenuTopSearchesImpression" event, so invoking the same object twice
     * records two impressions. pillType and rank are sent as their decimal strings.
     */
    override fun invoke() {
        val builder = JumboCartEvents.eventBuilder()
        builder.eventName = "O2MenuTopSearchesImpression"
        builder.resId = resId
        builder.parentId = menuSessionId
        builder.detail = keyword
        builder.position = pillType.toString()
        builder.rank = rank.toString()
        Jumbo.sendEvent(builder.build())
    }
}
