package com.zomato.android.locationkit.fetcher.communicators

/**
 * Marks a screen or view model that asks the location kit for locations.
 */
interface LocationFetcherCommunicator
