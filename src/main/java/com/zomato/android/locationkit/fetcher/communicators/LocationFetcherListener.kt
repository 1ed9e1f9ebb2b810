package com.zomato.android.locationkit.fetcher.communicators

/**
 * Marks a screen that listens to the location fetches it starts.
 */
interface LocationFetcherListener
