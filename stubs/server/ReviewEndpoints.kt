/* Stand-in server (see AppServer): review tags, searched by text, the users a review can tag, the write-review page for a rating, a posted review, and a restaurant's reviews list by pages. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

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

    /** The users a review can tag, by id. */
    val users = linkedMapOf(51 to "Riya Sen", 52 to "Arjun Rao", 53 to "Meera Iyer")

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


    /** A review kept here: its rating (1 to 5), text and the ids of its tags. */
    class StoredReview(val id: Int, val rating: Int, val text: String, val tagIds: List<Int>)

    /** The reviews of each restaurant, newest first. */
    val restaurantReviews = mutableMapOf(
        7 to mutableListOf(
            StoredReview(703, 5, "Great taste and quick delivery", listOf(1, 4)),
            StoredReview(702, 4, "Good value for money", listOf(6)),
            StoredReview(701, 2, "Cold food, poor packaging", listOf(3, 5)),
        ),
    )

    private const val PAGE_SIZE = 2

    /** A review matches a filter that is one of its tag ids, its "rating_N", or a word of its text. */
    private fun matches(review: StoredReview, filter: String) =
        filter.toIntOrNull()?.let { it in review.tagIds } ?: (filter == "rating_${review.rating}" ||
            review.text.contains(filter, ignoreCase = true))

    /** One page of [resId]'s reviews that match every filter, from the offset its postback params hold. */
    private fun reviewsPage(resId: Int, filters: List<String>, postback: String?): JsonObject {
        val all = restaurantReviews[resId].orEmpty()
        val found = all.filter { r -> filters.all { matches(r, it) } }
        val offset = postback?.let { runCatching { JsonParser.parseString(it).asJsonObject["offset"].asInt }.getOrNull() } ?: 0
        val page = found.drop(offset).take(PAGE_SIZE)
        val next = offset + page.size
        return JsonObject().apply {
            add("results", JsonArray().apply {
                // A first page opens with the tags that the restaurant's reviews hold, if they hold any.
                if (offset == 0 && all.any { it.tagIds.isNotEmpty() }) add(JsonObject().apply {
                    addProperty("type", "TAGS_PILLS")
                    add("title", JsonObject().apply { addProperty("text", "Read reviews that mention") })
                    add("data", JsonArray().apply {
                        all.flatMap { it.tagIds }.distinct().forEach { id ->
                            add(JsonObject().apply { addProperty("tag_id", id.toString()); addProperty("text", tags[id]) })
                        }
                    })
                })
                page.forEach { r ->
                    add(JsonObject().apply {
                        addProperty("type", "Review")
                        add("data", JsonObject().apply {
                            addProperty("review_id", r.id)
                            addProperty("review_text", r.text)
                            addProperty("rating", r.rating)
                        })
                    })
                }
            })
            add("snippets", JsonArray().apply {
                page.forEach { r ->
                    add(JsonObject().apply {
                        add("layout_config", JsonObject().apply { addProperty("snippet_type", "restaurant_rating_snippet") })
                        add("data", JsonObject().apply {
                            add("title", JsonObject().apply { addProperty("text", r.text) })
                            add("rating", JsonObject().apply { addProperty("value", r.rating) })
                        })
                    })
                }
            })
            addProperty("has_more", next < found.size)
            if (next < found.size) addProperty("postback_params", JsonObject().apply { addProperty("offset", next) }.toString())
            addProperty("show_filters", false)
        }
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
        // The users a review can tag whose name holds the query, ignoring case.
        AppServer.route("GET", "/reviews/user_tags") { r ->
            val query = r.query["query"]?.trim().orEmpty()
            Reply(200, JsonObject().apply {
                add("users", JsonArray().apply {
                    users.filterValues { query.isNotEmpty() && it.contains(query, ignoreCase = true) }.forEach { (id, name) ->
                        add(JsonObject().apply { addProperty("id", id); addProperty("name", name) })
                    }
                })
            }.toString())
        }
        // A review posted by the user: it needs a rating of 1 to 5, and a restaurant takes one new
        // review from the user (a later one is refused; an edit names the review it replaces).
        AppServer.route("POST", "/reviews/submit") { r ->
            val resId = r.form["res_id"]?.toIntOrNull() ?: 0
            val rating = r.form["rating"]?.toDoubleOrNull()?.toInt() ?: 0
            val revId = r.form["rev_id"]?.toIntOrNull() ?: 0
            @Suppress("UNCHECKED_CAST")
            val posted = AppServer.state.getOrPut("postedReviews") { java.util.concurrent.ConcurrentHashMap<Int, StoredReview>() }
                as MutableMap<Int, StoredReview>
            if (resId <= 0 || rating !in 1..5 || (revId == 0 && resId in posted)) {
                return@route Reply(409, JsonObject().apply { addProperty("status", "failed") }.toString())
            }
            val review = StoredReview(if (revId != 0) revId else 1000 + posted.size, rating, r.form["review_text"].orEmpty(), emptyList())
            posted[resId] = review
            Reply(200, JsonObject().apply { addProperty("status", "success"); addProperty("review_id", review.id) }.toString())
        }
        // A restaurant's reviews page; a restaurant with no reviews kept here is not found.
        AppServer.route("GET", "/gw/reviews/page") { r ->
            val resId = r.query["res_id"]?.toIntOrNull() ?: 0
            if (resId !in restaurantReviews) return@route Reply(404, JsonObject().apply { addProperty("status", "failed") }.toString())
            val filters = r.query["filters"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            Reply(200, reviewsPage(resId, filters, r.query["postback_params"]).toString())
        }
    }
}
