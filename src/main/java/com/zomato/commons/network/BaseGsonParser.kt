package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * One Gson for each API tag ("Zomato", "QuickDelivery", ...). A tag gets a plain Gson until one
 * is registered for it.
 */
object BaseGsonParser {

    private val parsers = HashMap<String, Gson>()
    private val defaultGson: Gson = GsonBuilder().create()

    @JvmStatic
    fun register(tag: String, gson: Gson) {
        synchronized(parsers) { parsers[tag] = gson }
    }

    @JvmStatic
    fun getGson(tag: String?): Gson = synchronized(parsers) { tag?.let { parsers[it] } } ?: defaultGson

    @JvmStatic
    fun toJson(obj: Any?, tag: String?): String = getGson(tag).toJson(obj)

    @JvmStatic
    fun toJson(obj: Any?, gson: Gson?): String = (gson ?: defaultGson).toJson(obj)

    /** Parses [json] as [cls]; text that does not parse gives null. */
    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>, tag: String?): T? = try {
        getGson(tag).fromJson(json, cls)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun <T> parse(json: String?, cls: Class<T>, tag: String?): T? = fromJson(json, cls, tag)
}
