package com.zomato.performance.monitoring

/**
 * Marks an activity for jank reporting.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JankReporting(val reportJank: Boolean)
