package com.library.zomato.ordering.utils

/** The event type of dine analytics events posted on the EventBus. */
object DineAnalyticsSource
