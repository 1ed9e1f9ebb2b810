package com.zomato.commons.network

/** Marks a Retrofit call whose latency and failures the network layer monitors. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MonitoredApi
