package com.zomato.reviewsFeed.feedback.helpers

import org.json.JSONException
import org.json.JSONObject

/** Reads the postback params that a server action hands on: a JSON object of keys and values. */
object PostbackParamsHelper {

    /** Each key of [postbackParams] with its value as text; null when there are none or they are not a JSON object. */
    @JvmStatic
    fun getParamsMap(postbackParams: String?): HashMap<String, String>? {
        if (postbackParams.isNullOrBlank()) return null
        return try {
            val json = JSONObject(postbackParams)
            HashMap<String, String>().apply {
                json.keys().forEach { key -> put(key, json.opt(key)?.toString() ?: "") }
            }
        } catch (e: JSONException) {
            null
        }
    }
}
