// Stands in for Performance Monitoring's remote-config manager: it keeps whether the last
// activation of remote config brought new values, and the last fetch's failure; nothing is fetched or sent.
package com.google.firebase.perf.config

class RemoteConfigManager {

    @Volatile
    var lastActivationChanged: Boolean? = null

    @Volatile
    var lastFetchFailure: Exception? = null

    /** The remote value of [key]: nothing is fetched, so always [defaultValue]. */
    fun getRemoteConfigValueOrDefault(key: String, defaultValue: Long): Long = defaultValue

    companion object {
        /** The activation of remote config finished; [changed] says whether new values went live. */
        @JvmStatic
        fun a(manager: RemoteConfigManager, changed: Boolean?) {
            manager.lastActivationChanged = changed
        }

        /** The fetch of remote config failed with [e]. */
        @JvmStatic
        fun b(manager: RemoteConfigManager, e: Exception) {
            manager.lastFetchFailure = e
        }
    }
}
