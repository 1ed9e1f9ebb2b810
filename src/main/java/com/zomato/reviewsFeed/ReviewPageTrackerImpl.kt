package com.zomato.reviewsFeed

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/** The review screens' tracking: each event goes to Jumbo's user events, its values as var1, var2, ... */
object ReviewPageTrackerImpl {

    private const val TABLE = "zomato_events"

    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) {
        val json = JSONObject().put("ename", eventName)
        values.forEachIndexed { index, value -> json.put("var${index + 1}", value ?: "") }
        Jumbo.sendEvent(TABLE, null, json)
    }

    @JvmStatic
    fun trackReviewAction(source: String?, actionType: String, identifier: String, resId: Int, rating: Int) {
        trackEvent("review_action", source, actionType, identifier, resId.toString(), rating.toString())
    }

    @JvmStatic
    fun trackPhotoSelected(
        isSelected: Boolean, source: String, resId: Int?, reviewId: String?, rating: Double?,
        imageUri: String?, position: Int, isPreloaded: Boolean
    ) {
        trackEvent(
            if (isSelected) "review_photo_selected" else "review_photo_unselected", source,
            resId?.toString(), reviewId, rating?.toString(), imageUri, position.toString(), isPreloaded.toString()
        )
    }
}
