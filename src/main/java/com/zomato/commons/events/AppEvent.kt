package com.zomato.commons.events

/** An event posted on the [EventBus]: its [type] selects the subscribers, [data] is its payload. */
interface AppEvent {
    val type: Any?
    val data: Any?
}
