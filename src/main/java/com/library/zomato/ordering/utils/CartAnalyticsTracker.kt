package com.library.zomato.ordering.utils

/** The EventBus event type of cart items changed in a menu or cart (payload: the OrderItem). */
object CartAnalyticsTracker
