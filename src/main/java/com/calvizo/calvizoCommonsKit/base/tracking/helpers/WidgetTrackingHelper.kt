package com.calvizo.calvizoCommonsKit.base.tracking.helpers

/** The properties a widget adds to an event. */
object WidgetTrackingHelper {

    /** [widgetMeta]'s id, type and title, and whether the event is the widget's impression ([isImpression]) or a tap. */
    @JvmStatic
    fun getWidgetProperties(widgetMeta: WidgetMeta, isImpression: Boolean): Map<String, Any?> = mapOf(
        "widget_id" to widgetMeta.getId(),
        "widget_type" to widgetMeta.getType(),
        "widget_title" to widgetMeta.getTitle(),
        "widget_event" to if (isImpression) "impression" else "click",
    )
}
