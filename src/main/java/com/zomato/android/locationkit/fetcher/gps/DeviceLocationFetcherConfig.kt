package com.zomato.android.locationkit.fetcher.gps

/**
 * How a [DeviceLocationFetcher] asks for a fix: it waits at most [timeout] ms, takes updates
 * every [interval] ms, and accepts a fix only when every one of [validators] passes it. After
 * [maxFixes] rejected fixes, or at the timeout, it ends with the best fix seen when
 * [useBestOnTimeout] is set, else it fails.
 */
class DeviceLocationFetcherConfig(
    val timeout: Long,
    val interval: Long,
    val validators: List<LocationValidator>,
    val maxFixes: Int = Int.MAX_VALUE,
    val useBestOnTimeout: Boolean = true
)
