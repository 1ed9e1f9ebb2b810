package com.zomato.notifications.notification.parser

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zomato.commons.network.BaseGsonParser
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.notification.data.NotificationPayload

/** Turns a push's data (string values, nested objects as JSON text) into a payload, with the kit's Gson. */
object NotificationPayloadParser {
    fun parse(data: Map<String, String>): NotificationPayload {
        val json = JsonObject()
        data.forEach { (key, value) ->
            val nested = if (value.trimStart().startsWith("{")) runCatching { JsonParser.parseString(value) }.getOrNull() else null
            if (nested != null) json.add(key, nested) else json.addProperty(key, value)
        }
        return BaseGsonParser.getGson(NotificationsRegistry.tag).fromJson(json, NotificationPayload::class.java)
    }
}
