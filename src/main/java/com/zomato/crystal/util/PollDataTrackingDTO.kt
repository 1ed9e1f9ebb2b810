package com.zomato.crystal.util

/** One poll of the tracking page: when it ran and the delay it ran after. */
data class PollDataTrackingDTO(val timestamp: Long, val pollDelay: Long)
