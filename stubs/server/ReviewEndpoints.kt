/* Stand-in server (see AppServer): review tags, searched by text, and the write-review page for a rating. */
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

    private val ratingWords = listOf("Tap to rate", "Horrible", "Bad", "Average", "Good", "Excellent")
    private val ratingColors = listOf("grey", "red", "orange", "yellow", "green", "green")

    /** The write-review page for a rating (0 to 5) of a restaurant: its sections in order. */
    private fun writePage(rating: Int, experience: String?) = JsonObject().apply {
        fun section(type: String, data: JsonObject) = JsonObject().apply { addProperty("type", type); add("data", data) }
        addProperty("status", "success")
        add("items", JsonArray().apply {
            add(section("TAP_TO_RATE", JsonObject().apply {
                addProperty("rating", rating)
                add("tag_text", JsonObject().apply { addProperty("text", ratingWords[rating]) })
                add("tag_color", JsonObject().apply { addProperty("type", ratingColors[rating]); addProperty("tint", "500") })
            }))
            if (rating > 0) {
                add(section("REVIEW_TEXT", JsonObject().apply {
                    addProperty("title", "Tell us more")
                    addProperty("subtitle", if (experience == "delivery") "About the food and the delivery" else "About the food and the place")
                    addProperty("hint", "Write a detailed review here")
                }))
                add(section("MEDIA", JsonObject().apply { addProperty("title", "Add photos"); addProperty("subtitle", "Up to 10 photos") }))
                add(section("SUBMIT_BUTTON", JsonObject().apply {
                    addProperty("text", "Submit")
                    addProperty("min_photos", 0)
                    addProperty("max_photos", 10)
                }))
            }
        })
    }

    fun register() {
        // A rating outside 0..5 or a page without a restaurant is refused.
        AppServer.route("GET", "/reviews/write_page") { r ->
            val resId = r.query["res_id"]?.toIntOrNull() ?: 0
            val rating = r.query["rating"]?.toIntOrNull() ?: -1
            if (resId <= 0 || rating !in 0..5) return@route Reply(400, JsonObject().apply { addProperty("status", "failed") }.toString())
            Reply(200, writePage(rating, r.query["experience"]).toString())
        }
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
