package com.library.zomato.ordering.utils

/** The EventBus event type of the menu reloading. */
object MenuReloadEvent
