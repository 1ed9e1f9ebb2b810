// Stands in for Remote Config's fetch handler (firebase-config is not served): c, under its shrunk
// name, fetches the config unless the cached one is younger than the minimum interval. The config
// server can't be had here and nothing is ever fetched, so no cache is fresh and every fetch fails; a_2 is a fetch's
// response.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigFetchHandler {

    class a_2

    /** A fetch of the config over [cachedConfigs], sending [extraHeaders]; it fails: no server answers. */
    fun c(minimumFetchIntervalSeconds: Long, cachedConfigs: Task<*>, extraHeaders: Map<*, *>): Task<Any?> =
        Tasks.forException(IllegalStateException("The Remote Config server can't be reached: nothing was fetched"))
}
