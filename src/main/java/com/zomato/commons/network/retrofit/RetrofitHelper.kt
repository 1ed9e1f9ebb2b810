/*
 * Builds and caches one Retrofit per API tag and base URL, all sharing a single OkHttp client and
 * delivering callbacks on the main thread; createService asks the cached Retrofit for a service
 * proxy.
 */
package com.zomato.commons.network.retrofit

import android.os.Handler
import android.os.Looper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Builds Retrofit services for an API tag, against that tag's base URL and Gson. */
object RetrofitHelper {

    private val retrofits = HashMap<String, Retrofit>()

    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getRetrofit(tag: String?): Retrofit {
        val baseUrl = NetworkConfigHolder.baseUrl(tag)
        // The base URL is part of the key, so a changed app.baseUrl property builds a new
        // Retrofit; a null tag gives the key "null|...".
        val key = "$tag|$baseUrl"
        return synchronized(retrofits) {
            // The tag's Gson is read only at first build; a Gson registered for the tag later does
            // not reach an already cached Retrofit.
            retrofits.getOrPut(key) {
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(tag)))
                    // Callbacks on the main thread, as Retrofit gives them on Android.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build()
            }
        }
    }

    @JvmStatic
    fun <T> createService(service: Class<T>, tag: String?): T = getRetrofit(tag).create(service)
}
