package com.zomato.loginkit.common

/** The common request parameters the login calls send. */
object NetworkUtils {
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> = com.zomato.commons.network.utils.NetworkUtils.getVersionMap()
}
