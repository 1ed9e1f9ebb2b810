package com.zomato.commons.events

interface EventListener {
    fun onEventReceived(event: Event)
}
