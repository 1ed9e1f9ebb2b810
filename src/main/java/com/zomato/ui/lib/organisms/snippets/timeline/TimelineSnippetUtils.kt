package com.zomato.ui.lib.organisms.snippets.timeline

import org.json.JSONObject

object TimelineSnippetUtils {

    /** The top-level keys of a JSON object text and their values; empty for null or unreadable text. */
    @JvmStatic
    fun parseJsonToMap(json: String?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        if (json.isNullOrBlank()) return map
        try {
            val obj = JSONObject(json)
            obj.keys().forEach { key -> map[key] = obj.opt(key) }
        } catch (e: Exception) {
            return HashMap()
        }
        return map
    }
}
