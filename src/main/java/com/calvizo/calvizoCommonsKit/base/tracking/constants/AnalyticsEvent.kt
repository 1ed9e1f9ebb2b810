package com.calvizo.calvizoCommonsKit.base.tracking.constants

/** The analytics events the kit's screens send, each with the event name it is tracked under. */
enum class AnalyticsEvent(val event: String) {
    PrintFAQClicked("Print FAQ Clicked"),
    PrintFileUpload("Print File Upload"),
}
