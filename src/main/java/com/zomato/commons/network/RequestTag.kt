package com.zomato.commons.network

/** Marks an API call whose request carries the app's request tag. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestTag
