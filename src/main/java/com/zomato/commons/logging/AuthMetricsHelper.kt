package com.zomato.commons.logging

import com.library.zomato.jumbo2.tables.AuthMetrics

object AuthMetricsHelper {
    /** A fresh auth metrics row to fill. */
    @JvmStatic
    fun createBuilder(): AuthMetrics.Builder = AuthMetrics.Builder()
}
