package com.application.zomato.network

import com.zomato.commons.network.NetworkConfigHolder

/** The app's network settings: the base URL of its server. */
class NetworkPreferences {
    fun getBaseUrl(): String = NetworkConfigHolder.baseUrl(null)
}
