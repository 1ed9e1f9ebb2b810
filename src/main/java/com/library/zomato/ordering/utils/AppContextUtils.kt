package com.library.zomato.ordering.utils

/**
 * The app's contextual params that the server hands out and wants back on later requests
 * ("app_contextual_params"), with the other app context kept beside them; cleared at logout.
 */
object AppContextUtils {
    private var contextualParams: String? = null

    /** The source of the last location change. */
    var source: String? = null
        private set
    var pendingData: Any? = null
    var contextData: Any? = null
    var gpsSnappingConfig: Any? = null
    val cachedItems: MutableList<Any?> = ArrayList()

    fun setContextualParams(params: String?) {
        contextualParams = params
    }

    fun getAppContextualParams(): String? = contextualParams

    fun updateSource(source: String?) {
        this.source = source
    }
}
