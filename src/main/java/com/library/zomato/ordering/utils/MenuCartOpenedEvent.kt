package com.library.zomato.ordering.utils

/** The EventBus event type of the menu and cart screen opened in the foreground. */
object MenuCartOpenedEvent
