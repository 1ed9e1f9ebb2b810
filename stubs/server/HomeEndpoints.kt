/* Stand-in server (see AppServer): the home's own calls beside the home page itself (the instant cart's stock check), the video or gold toggle floating over a city's home, the mic's hints, the restaurants of a city's feed and the stories, whose bubbles lead a feed's first page. */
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

    /** The restaurants of each city's home feed, by city id, in the order its pages show them. */
    @Suppress("UNCHECKED_CAST")
    val restaurants: MutableMap<Int, List<String>>
        get() = AppServer.state.getOrPut("home.restaurants") {
            java.util.concurrent.ConcurrentHashMap<Int, List<String>>(mapOf(
                1 to listOf("Karim's", "Haldiram's", "Saravana Bhavan", "Moti Mahal", "Bikanervala", "Big Chill Cafe"),
                4 to listOf("Meghana Foods", "MTR", "Truffles", "Vidyarthi Bhavan", "CTR", "Empire")))
        } as MutableMap<Int, List<String>>

    /** The pages (their titles) of each story, by the story's id. */
    @Suppress("UNCHECKED_CAST")
    val stories: MutableMap<String, List<String>>
        get() = AppServer.state.getOrPut("home.stories") { java.util.concurrent.ConcurrentHashMap<String, List<String>>() } as MutableMap<String, List<String>>

    /** The story that the pages of a story open by their action (such pages show as ZStoryFragmentType5), by the story's id (none by default). */
    @Suppress("UNCHECKED_CAST")
    val storyLinks: MutableMap<String, String>
        get() = AppServer.state.getOrPut("home.story_links") { java.util.concurrent.ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    /** An open-story action: its post body names the story [id]. */
    fun openStory(id: String) = JsonObject().apply { addProperty("post_body", JsonObject().apply { addProperty("story_id", id) }.toString()) }

    /** A story's bubble (a v2 image-text type-17 snippet): its first page's title, its ring, and the action that opens it. */
    fun storyRow(id: String) = JsonObject().apply {
        addProperty("id", id)
        add("layout_config", JsonObject().apply { addProperty("snippet_type", "v2_image_text_snippet_type_17") })
        add("data", JsonObject().apply {
            addProperty("id", id)
            stories[id]?.firstOrNull()?.let { add("title", JsonObject().apply { addProperty("text", it) }) }
            add("progressive_image", JsonObject())
            add("click_action", JsonObject().apply { addProperty("type", "open_story"); add("data", openStory(id)) })
        })
    }

    /** A restaurant's row (a crystal type-6 snippet): its name, and the tab or list it is shown in. */
    fun row(name: String, tab: String?) = JsonObject().apply {
        addProperty("id", name)
        add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_6") })
        add("data", JsonObject().apply {
            add("title", JsonObject().apply { addProperty("text", name) })
            tab?.let { add("subtitle", JsonObject().apply { addProperty("text", it) }) }
        })
    }

    fun register() {
        // The pages of the story story_id, one a page, each with the action of its link if it has one; an unknown story is refused.
        AppServer.route("POST", "/gw/stories") { r ->
            val id = r.form["story_id"].orEmpty()
            val pages = stories[id] ?: return@route Reply(404, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "No such story") }.toString())
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("stories", JsonArray().apply {
                    pages.forEachIndexed { i, title ->
                        add(JsonObject().apply {
                            addProperty("id", i); addProperty("title", title); addProperty("postBody", r.form["post_body"])
                            storyLinks[id]?.let { add("actionData", openStory(it)) }
                        })
                    }
                })
            }.toString())
        }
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
