package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** Tracking of the auto-suggest page. */
object AutoSuggestionTracking {

    /** A picked suggestion, from the page opened by [triggerSource], with the suggestion's own tracking. */
    @JvmStatic
    fun trackSuggestion(triggerSource: String?, trackingData: TrackingData?) {
        Jumbo.trackEvent("auto_suggestion_tap", "auto_suggest", triggerSource ?: "", trackingData?.eventName ?: "", "button_tap")
    }
}
