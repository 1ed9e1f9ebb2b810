package com.zomato.library.locations.gps

import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcherConfig
import com.zomato.library.locations.gps.validators.AccuracyBasedLocationValidator
import com.zomato.library.locations.gps.validators.TimeBasedLocationValidator

/**
 * The device fetch the app uses by default: up to 10 s, updates every second, a fresh fix within
 * the accuracy threshold.
 */
object LocationFetcherConfigProvider {
    val defaultConfig = DeviceLocationFetcherConfig(
        10000L,
        1000L,
        listOf(AccuracyBasedLocationValidator(), TimeBasedLocationValidator())
    )
}
