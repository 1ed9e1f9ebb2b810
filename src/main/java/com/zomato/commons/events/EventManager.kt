package com.zomato.commons.events

/** The event bus under its other name; it is the one [EventBus]. */
object EventManager {
    @JvmStatic
    val instance: EventBus
        get() = EventBus
}
