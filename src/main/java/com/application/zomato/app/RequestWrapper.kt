package com.application.zomato.app

import com.zomato.commons.logging.CommonsLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches a url in the background and keeps its answer for a while under a tag, so that a screen
 * opened soon after finds it ready; logout drops every kept answer.
 */
object RequestWrapper {

    class CachedRequest(val url: String, val body: String, val expiresAtMillis: Long)

    private val cache = ConcurrentHashMap<String, CachedRequest>()
    private val client by lazy { OkHttpClient() }

    /** The answer kept under [tag], while it has not expired. */
    @JvmStatic
    fun getCached(tag: String): String? = cache[tag]?.takeIf { it.expiresAtMillis > System.currentTimeMillis() }?.body

    /** Fetches [url] on a thread of its own (with [headers], each a name and a value) and keeps the answer [cacheSeconds] under [tag]. */
    @JvmStatic
    fun fetchAndCache(url: String, headers: List<Pair<String, String>>, cacheSeconds: Int, tag: String) {
        Thread {
            try {
                val request = Request.Builder().url(url).apply { headers.forEach { (name, value) -> addHeader(name, value) } }.build()
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    if (response.isSuccessful && body != null) {
                        cache[tag] = CachedRequest(url, body, System.currentTimeMillis() + cacheSeconds * 1000L)
                    }
                }
            } catch (e: Exception) {
                CommonsLogger.logException(e)
            }
        }.start()
    }

    @JvmStatic
    fun clearCachedRequests() = cache.clear()

    @JvmStatic
    fun clearCache() = clearCachedRequests()
}
