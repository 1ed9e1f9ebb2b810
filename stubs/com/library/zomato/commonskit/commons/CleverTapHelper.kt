// Stand-in for the CleverTap analytics SDK's helper: it keeps the push token it was handed and sends nothing.
package com.library.zomato.commonskit.commons

object CleverTapHelper {
    /** The last push token handed over, and whether it was to register it. */
    @JvmStatic
    var pushedToken: Pair<String, Boolean>? = null
        private set

    @JvmStatic
    fun pushFcmToken(token: String, register: Boolean) {
        pushedToken = token to register
    }
}
