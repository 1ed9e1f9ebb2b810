package com.zomato.notifications.utils

import com.zomato.commons.network.BaseGsonParser
import com.zomato.notifications.NotificationsRegistry

object PayloadUtils {
    /** [map] as JSON text, written with the kit's Gson. */
    @JvmStatic
    fun serializeMap(map: Map<String, String>): String = BaseGsonParser.getGson(NotificationsRegistry.tag).toJson(map)
}
