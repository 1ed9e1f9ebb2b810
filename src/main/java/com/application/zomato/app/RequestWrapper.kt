package com.application.zomato.app

import com.google.gson.Gson
import com.zomato.commons.logging.CommonsLogger
import com.zomato.restaurantkit.newRestaurant.data.user.User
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

    /** What each kind of answer (named by the url's last path part) is read as. */
    private val answerTypes: Map<String, Class<*>> = mapOf("userdetails.json" to User::class.java)

    /**
     * The object that [url] answers with, read as its kind (such as "userdetails.json/<id>": a
     * [User]): a kept answer younger than [cacheSeconds] is used, else the url is fetched now and
     * its answer kept. A failed fetch gives an empty object of that kind.
     */
    @JvmStatic
    fun fetchObject(cacheSeconds: Int, url: String): Any {
        val path = url.substringBefore('?').split('/')
        val type = path.asReversed().firstNotNullOfOrNull { answerTypes[it] }
            ?: throw IllegalArgumentException("No known answer kind in $url")
        val kept = cache[url]?.takeIf { it.expiresAtMillis > System.currentTimeMillis() }
            ?: cache.values.firstOrNull { it.url == url && it.expiresAtMillis > System.currentTimeMillis() }
        val body = kept?.body ?: try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                response.body?.string()?.takeIf { response.isSuccessful }
                    ?.also { cache[url] = CachedRequest(url, it, System.currentTimeMillis() + cacheSeconds * 1000L) }
            }
        } catch (e: Exception) {
            CommonsLogger.logException(e)
            null
        }
        return body?.let { gson.fromJson(it, type) } ?: type.getDeclaredConstructor().newInstance()
    }

    private val gson = Gson()

    @JvmStatic
    fun clearCachedRequests() = cache.clear()

    @JvmStatic
    fun clearCache() = clearCachedRequests()
}
