package com.library.zomato.jumbo2

import org.json.JSONObject

/** Builds the JSON of Jumbo's requests: the header, each event row, and its values. */
object JumboHelper {

    /** Puts [value] under [key]; an empty key or a null value is left out. */
    @JvmStatic
    fun putValue(key: String?, value: Any?, json: JSONObject): JSONObject {
        if (!key.isNullOrEmpty() && value != null) json.put(key, value)
        return json
    }

    @JvmStatic
    fun buildHeaderJson(config: Jumbo.Config?): JSONObject {
        val json = JSONObject()
        val c = config ?: Jumbo.config
        json.put("platform", c.platform)
        json.put("app_version", c.appVersion)
        json.put("user_id", c.userId)
        json.put("session_id", c.sessionId)
        json.put("timestamp", System.currentTimeMillis())
        return json
    }

    @JvmStatic
    fun buildEventJson(table: String, key: String?, payload: JSONObject): JSONObject {
        val json = JSONObject()
        json.put("table", table)
        putValue("key", key, json)
        json.put("payload", payload)
        return json
    }
}
