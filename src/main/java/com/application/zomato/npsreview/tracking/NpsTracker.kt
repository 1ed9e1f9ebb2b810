package com.application.zomato.npsreview.tracking

import com.library.zomato.jumbo2.tables.JumboCartEvents

/** Sends the survey's events: a name, then the survey id, page, question and rating as given. */
object NpsTracker {
    @JvmStatic
    fun track(eventName: String, vararg values: String) {
        JumboCartEvents.newBuilder().apply {
            this.eventName = eventName
            this.eventCategory = "NpsReview"
            values.getOrNull(0)?.let { value1 = it }
            values.getOrNull(1)?.let { value2 = it }
            values.getOrNull(2)?.let { value3 = it }
            values.getOrNull(3)?.let { fourthValue = it }
        }.send()
    }
}
