package com.zomato.android.locationkit.fetcher

/**
 * Marks a listener (such as the ordering navigation) that takes part in location fetches.
 */
interface LocationFetcherListener
