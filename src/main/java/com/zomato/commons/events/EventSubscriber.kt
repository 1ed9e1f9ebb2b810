package com.zomato.commons.events

fun interface EventSubscriber {
    fun onEvent(event: Event)
}
