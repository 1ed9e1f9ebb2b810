package com.zomato.commons.network

/** Marks a Retrofit call whose request (and, when asked, response body) the network layer logs. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiLogging(val shouldLogResponseBody: Boolean = false)
