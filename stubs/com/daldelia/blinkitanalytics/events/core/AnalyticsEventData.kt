// Stand-in (the quick-delivery analytics SDK, not rebuilt): one event, its name and properties.
package com.daldelia.blinkitanalytics.events.core

/** One analytics event: its name and its properties. */
data class AnalyticsEventData(val eventName: String, val properties: Map<String, Any?> = emptyMap())
