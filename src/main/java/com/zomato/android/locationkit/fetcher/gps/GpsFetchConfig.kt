package com.zomato.android.locationkit.fetcher.gps

/**
 * One GPS fetch asked through LocationKit: updates every [interval] ms for at most [timeout] ms,
 * at [priority] (100 high accuracy: GPS and network; otherwise network only), examining up to
 * [numUpdates] fixes. A fix is used when [filter] and all [validators] pass it; otherwise the
 * fetch fails with [failureReason]. Without [forceFetch], a cached fix that passes is used at
 * once.
 */
class GpsFetchConfig(
    val interval: Long,
    val timeout: Long,
    val priority: Int,
    val numUpdates: Int,
    val filter: LocationValidator,
    val validators: List<LocationValidator>,
    val failureReason: String,
    val forceFetch: Boolean = false
) {
    fun isAccepted(location: android.location.Location?): Boolean =
        filter.isValid(location) && validators.all { it.isValid(location) }
}
