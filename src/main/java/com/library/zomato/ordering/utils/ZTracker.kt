package com.library.zomato.ordering.utils

import com.library.zomato.jumbo2.tables.JumboEvent

/** App events sent to Jumbo: an event name and its values in the columns var1, var2 … in order. */
object ZTracker {

    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) {
        val builder = JumboEvent.builder()
        builder.eventName = eventName
        values.forEachIndexed { i, v -> builder.setValue(i + 1, v) }
        builder.send()
    }

    /** The app's language and the screen's locale when the user picks a language. */
    @JvmStatic
    fun trackLanguageSelection(vararg values: String?) = trackEvent("language_selection", *values)

    @JvmStatic
    fun trackLanguageChange(vararg values: String?) = trackEvent("language_change", *values)

    /** A voice search, in [language], and the first text it heard. */
    @JvmStatic
    fun trackVoiceSearch(language: String?, text: String?) = trackEvent("voice_search", language, text)
}
