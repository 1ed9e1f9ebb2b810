/*
 * Gson deserializer that builds a NotificationAction from the text field plus click_action and
 * secondary_click_action. Each action is parsed into whatever type the registered config maps its
 * key to. Both parses go through the BaseGsonParser instance for the registry's tag. If
 * NotificationsRegistry.settings is unset, the config is null and both actions come out null.
 */
package com.zomato.notifications.notification.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.commons.network.BaseGsonParser
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.notification.data.NotificationAction
import java.lang.reflect.Type

class NotificationActionJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?,
    ): Any {
        // A non-object element makes asJsonObject throw, and a missing text field gives a null
        // first argument.
        return NotificationAction(
            jsonElement?.asJsonObject?.get("text")?.asString,
            parseActionJson(
                jsonElement?.asJsonObject,
                "click_action",
            ),
            parseActionJson(
                jsonElement?.asJsonObject,
                "secondary_click_action",
            )
        )
    }

    fun parseActionJson(
        jsonObject: JsonObject?,
        action: String,
    ): Any? {
        val config = NotificationsRegistry.settings?.notificationsConfig

        val type = config?.getDataType(action)
        val element = jsonObject?.get(action)
        // The key decides first: an unmapped key returns null whatever the JSON holds. A mapped
        // key whose element is absent is handed to Gson as null, which yields null.
        if (type == null) return null
        return BaseGsonParser.getGson(NotificationsRegistry.tag)?.fromJson<Any>(element, type)
    }
}
