package com.zomato.android.zcommons.utils

/** Event types of the EventBus shared by the commons screens. */
object CommonsEvents {
    @JvmField
    val cartUpdateEvent: Any = "cart_update_event"
}
