package com.library.zomato.commonskit

import com.google.gson.Gson
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The app's main API ("Zomato" tag): its base URL (a setting, see NetworkConfigHolder), its
 * Retrofit services and its Gson.
 */
object CommonsKitHelper {

    const val TAG = "Zomato"

    @get:JvmName("gsonInstance")
    val gson: Gson
        get() = BaseGsonParser.getGson(TAG)

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun getInstance(): Gson = gson

    @JvmStatic
    fun getBaseUrl(): String = NetworkConfigHolder.baseUrl(TAG)

    @JvmStatic
    fun <T> createService(service: Class<T>): T = RetrofitHelper.createService(service, TAG)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = createService(service)

    @JvmStatic
    fun <T> getApi(service: Class<T>): T = createService(service)

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    /** Parses [json] as [cls]; text that does not parse gives null. */
    @JvmStatic
    fun <T> fromJson(cls: Class<T>, json: String?): T? = try {
        gson.fromJson(json, cls)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun <T> parseJson(cls: Class<T>, json: String?): T? = fromJson(cls, json)

    /** The filters as one comma-separated parameter value. */
    @JvmStatic
    fun joinFilters(filters: Collection<String>?): String = filters?.joinToString(",") ?: ""

    @JvmStatic
    fun setAccessUuid(uuid: String?) {
        BasePreferencesManager.putString("access_uuid", uuid)
    }

    /** The OAuth client id of the app: a setting (Java system property `zomato.clientId`). */
    @JvmStatic
    fun getClientId(): String = System.getProperty("zomato.clientId", "")
}
