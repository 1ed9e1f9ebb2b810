package com.zomato.commons.events

open class Event @JvmOverloads constructor(override val type: Any?, override val data: Any? = null) : AppEvent {
    /** The event's data, under the name the pages that act on it read. */
    val actionData: Any? get() = data
}
