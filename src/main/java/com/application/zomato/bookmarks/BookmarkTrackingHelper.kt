package com.application.zomato.bookmarks

import com.library.zomato.ordering.uikit.UiKitTracker

/** The bookmarks screens' taps: each sends the tracking events that its data carries. */
object BookmarkTrackingHelper {

    @JvmStatic
    fun trackButtonClick(data: Any?) = UiKitTracker.trackEvent(data, "tap")

    @JvmStatic
    fun trackAction(actionData: Any?) = UiKitTracker.trackEvent(actionData, "tap")

    @JvmStatic
    fun trackCloseClicked(modalData: Any?) = UiKitTracker.trackEvent(modalData, "close")
}
