/* Stand-in server (see AppServer): the home's own calls beside the home page itself (the instant cart's stock check), the video or gold toggle floating over a city's home, and the mic's hints. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object HomeEndpoints {
    /** The promo video that floats over a city's home, by city id (none by default). */
    @Suppress("UNCHECKED_CAST")
    val floatingVideos: MutableMap<Int, String>
        get() = AppServer.state.getOrPut("home.floating_videos") { java.util.concurrent.ConcurrentHashMap<Int, String>() } as MutableMap<Int, String>

    /** The gold-mode toggle's label over a city's home, by city id (none by default); it shows gold mode off. */
    @Suppress("UNCHECKED_CAST")
    val goldToggles: MutableMap<Int, String>
        get() = AppServer.state.getOrPut("home.gold_toggles") { java.util.concurrent.ConcurrentHashMap<Int, String>() } as MutableMap<Int, String>

    /** The mic's hint of each entry point ("location", "menu", "search") that every home sends (none by default). */
    @Suppress("UNCHECKED_CAST")
    val voiceHints: MutableMap<String, String>
        get() = AppServer.state.getOrPut("home.voice_hints") { java.util.concurrent.ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    /** The voice button config of a home: each hint as a text, or null when there are none. */
    fun voiceButtonConfig(): JsonObject? = voiceHints.takeIf { it.isNotEmpty() }?.let { hints ->
        JsonObject().apply { hints.forEach { (key, text) -> add(key, JsonObject().apply { addProperty("text", text) }) } }
    }

    /** The floating view of city [cityId]'s home: its gold toggle, else its promo video as a media overlay, or null. */
    fun floatingView(cityId: Int): JsonObject? {
        goldToggles[cityId]?.let { title ->
            return JsonObject().apply {
                addProperty("type", "gold_toggle")
                add("data", JsonObject().apply {
                    add("title", JsonObject().apply { addProperty("text", title) })
                    addProperty("is_selected", false)
                })
            }
        }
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
