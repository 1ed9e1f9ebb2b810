package com.zomato.commons.network.utils

/** Whether the device is online, under the name the login code asks by (the same as [NetworkUtils]). */
object NetworkStateUtils {
    @JvmStatic
    fun networkAvailable(): Boolean = NetworkUtils.isNetworkAvailable()
}
