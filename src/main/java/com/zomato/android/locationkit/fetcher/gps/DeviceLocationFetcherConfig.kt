package com.zomato.android.locationkit.fetcher.gps

/**
 * How a [DeviceLocationFetcher] asks for a fix: it waits at most [timeout] ms, takes updates
 * every [interval] ms, and accepts a fix only when every one of [validators] passes it.
 */
class DeviceLocationFetcherConfig(
    val timeout: Long,
    val interval: Long,
    val validators: List<LocationValidator>
)
