/* Stand-in server (see AppServer): the home's own calls beside the home page itself (the instant cart's stock check) and the video floating over a city's home. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object HomeEndpoints {
    /** The promo video that floats over a city's home, by city id (none by default). */
    @Suppress("UNCHECKED_CAST")
    val floatingVideos: MutableMap<Int, String>
        get() = AppServer.state.getOrPut("home.floating_videos") { java.util.concurrent.ConcurrentHashMap<Int, String>() } as MutableMap<Int, String>

    /** The floating view of city [cityId]'s home: its promo video as a media overlay, or null. */
    fun floatingView(cityId: Int): JsonObject? {
        val url = floatingVideos[cityId] ?: return null
        return JsonObject().apply {
            addProperty("type", "media_overlay")
            add("data", JsonObject().apply {
                add("media", JsonObject().apply {
                    addProperty("type", "video")
                    add("data", JsonObject().apply { addProperty("url", url); addProperty("aspect_ratio", 16f / 9f) })
                })
                add("collapsed_data", JsonObject().apply {
                    add("dimen_ratio", JsonObject().apply { addProperty("ratio", 0.4f); addProperty("type", "width") })
                })
                add("dismiss_button", JsonObject().apply { addProperty("text", "Close") })
            })
        }
    }

    fun register() {
        // How many of each asked item may still be ordered: none of an item that is out of stock
        // now (MenuCartEndpoints.unavailableItems), no limit (null) otherwise.
        AppServer.route("POST", "/order/menu/inventory") { r ->
            val body = runCatching { JsonParser.parseString(r.body).asJsonObject }.getOrNull() ?: JsonObject()
            val resId = body.get("res_id")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val items = JsonArray()
            body.getAsJsonArray("items")?.forEach { item ->
                val id = item.asJsonObject.get("item_id")?.asString ?: return@forEach
                items.add(JsonObject().apply {
                    addProperty("item_id", id)
                    if ("$resId:$id" in MenuCartEndpoints.unavailableItems) addProperty("max_quantity", 0)
                })
            }
            Reply(200, JsonObject().apply { addProperty("status", "success"); add("items", items) }.toString())
        }
    }
}
