package com.zomato.commons.events

class CommonsEvent @JvmOverloads constructor(type: Any?, data: Any? = null) : Event(type, data) {
    val payload: Any?
        get() = data

    /** The event's data, under the name some observers read. */
    val value: Any?
        get() = data
}
