/*
 * Holds the keywords served in the top-searches strip and reports them as one event when invoked
 * as a () -> Unit callback.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents

/**
 * TopSearchesServed tracker
 */
internal class O2TopSearchesServedEvent(
    private val resId: String,
    private val menuSessionId: String,
    private val keywords: List<String>,
    private val pillType: Int,
) : (() -> Unit) {
    /**
     * keywords.toString() uses the list's standard formatting. For example, listOf("pizza",
     * "pasta") becomes "[pizza, pasta]" and an empty list becomes "[]".
     */
    override fun invoke() {
        val builder = JumboCartEvents.eventBuilder()
        builder.eventName = "O2MenuTopSearchesServed"
        builder.resId = resId
        builder.parentId = menuSessionId
        builder.detail = keywords.toString()
        builder.position = pillType.toString()
        Jumbo.sendEvent(builder.build())
    }
}
