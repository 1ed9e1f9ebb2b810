package com.library.zomato.ordering.utils

/** EventBus types of the ordering screens. */
object OrderingEvents {
    /** Ordering data changed and screens showing it refresh. */
    const val refreshEvent = "ordering_refresh_event"
}
