/* Stand-in server (see AppServer): review tags, searched by text. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object ReviewEndpoints {

    /** The tags a review or survey answer can pick, by id. */
    val tags = linkedMapOf(
        1 to "Taste", 2 to "Quantity", 3 to "Packaging", 4 to "Delivery time", 5 to "Temperature",
        6 to "Value for money", 7 to "Spice level", 8 to "Portion size",
    )

    private fun tag(id: Int) = JsonObject().apply {
        addProperty("type", "TAG")
        add("data", JsonObject().apply { addProperty("tag_id", id); addProperty("text", tags[id]) })
    }

    /** A tag question section of [type], suggesting [hintTagIds] before a search. */
    fun tagQuestion(type: String, title: String, hintTagIds: List<Int>) = JsonObject().apply {
        addProperty("type", "TAG_QUESTION")
        add("data", JsonObject().apply {
            addProperty("title", title)
            addProperty("type", type)
            addProperty("hint_text", "Search tags")
        })
        add("items", JsonArray().apply { hintTagIds.forEach { add(tag(it)) } })
    }

    fun register() {
        // The tags whose text holds the query, ignoring case; an empty query is refused.
        AppServer.route("GET", "/reviews/tags") { r ->
            val query = r.query["query"]?.trim().orEmpty()
            if (query.isEmpty()) return@route Reply(400, JsonObject().apply { addProperty("status", "failed") }.toString())
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("items", JsonArray().apply {
                    tags.filterValues { it.contains(query, ignoreCase = true) }.keys.forEach { add(tag(it)) }
                })
            }.toString())
        }
    }
}
