package com.zomato.commons.network

/**
 * Base URLs of the app's servers. The server is a setting: the Java system property
 * `app.baseUrl` (default http://127.0.0.1:8080/), so runs and tests point it at a local server.
 */
object NetworkConfigHolder {

    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    /** The base URL for the API registered under [tag]; it always ends with "/". */
    @JvmStatic
    fun baseUrl(tag: String?): String {
        val url = System.getProperty("app.baseUrl")?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }
}
