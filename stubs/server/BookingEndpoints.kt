/* Stand-in server (see AppServer): table bookings. Each restaurant takes parties of 1 to 10 into 40 seats a time slot; bookings, ratings and seating live in the server's state.
 * A restaurant in [BookingEndpoints.confirmsByHand] answers each booking itself: the booking stays "pending" until [BookingEndpoints.restaurantAnswers] gives its word. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

object BookingEndpoints {
    const val SEATS_PER_SLOT = 40
    const val MAX_PARTY = 10
    val slots = listOf("19:00", "19:30", "20:00", "20:30", "21:00", "21:30")

    /** Bookings by order id, each as the JSON the server answers with. */
    @Suppress("UNCHECKED_CAST")
    val bookings: MutableMap<String, JsonObject>
        get() = AppServer.state.getOrPut("book.bookings") { java.util.concurrent.ConcurrentHashMap<String, JsonObject>() } as MutableMap<String, JsonObject>

    /** Restaurants (by id) that confirm or decline each booking themselves. */
    @Suppress("UNCHECKED_CAST")
    val confirmsByHand: MutableSet<String>
        get() = AppServer.state.getOrPut("book.byHand") { java.util.concurrent.ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    /** The restaurant's word on a pending booking: confirmed or declined. */
    fun restaurantAnswers(orderId: String, accept: Boolean) {
        bookings[orderId]?.takeIf { it["status"].asString == "pending" }?.addProperty("status", if (accept) "confirmed" else "declined")
    }

    private fun reply(body: JsonObject) = Reply(200, body.toString())
    private fun failed(message: String) = JsonObject().apply { addProperty("status", "failed"); addProperty("message", message) }
    private fun success() = JsonObject().apply { addProperty("status", "success") }

    /** Seats already taken at the restaurant's slot, leaving out one booking (the one being modified). */
    private fun seatsTaken(resId: String, date: String, time: String, except: String? = null) =
        bookings.values.filter {
            it["res_id"].asString == resId && it["date"].asString == date && it["time"].asString == time &&
                it["status"].asString in setOf("confirmed", "pending") && it["order_id"].asString != except
        }.sumOf { it["party_size"].asInt }

    /** Why a party can't be booked there and then, or null when it can. */
    private fun refusal(f: Map<String, String>, except: String? = null): String? {
        val resId = f["res_id"]
        val size = f["party_size"]?.toIntOrNull()
        val date = f["date"]
        val time = f["time"]
        return when {
            resId.isNullOrEmpty() -> "no res_id"
            size == null || size < 1 || size > MAX_PARTY -> "party size must be 1 to $MAX_PARTY"
            date == null || time !in slots -> "no such slot"
            seatsTaken(resId, date, time!!, except) + size > SEATS_PER_SLOT -> "slot is full"
            else -> null
        }
    }

    private fun write(b: JsonObject, f: Map<String, String>) {
        for (k in listOf("res_id", "date", "time", "notes", "firstname", "lastname", "phone", "email")) f[k]?.let { b.addProperty(k, it) }
        b.addProperty("party_size", f["party_size"]!!.toInt())
    }

    private fun container(body: JsonObject) = JsonObject().apply { add("response", body) }

    fun register() {
        AppServer.route("POST", "/bookings/config") { r ->
            val resId = r.form["res_id"]
            if (resId.isNullOrEmpty()) return@route reply(failed("no res_id"))
            reply(success().apply {
                addProperty("min_party_size", 1)
                addProperty("max_party_size", MAX_PARTY)
                add("dates", JsonArray().apply { (0L until 7L).forEach { add(LocalDate.now().plusDays(it).toString()) } })
            })
        }
        AppServer.route("POST", "/bookings/checkavailability") { r ->
            val f = r.form
            val why = refusal(f)
            val size = f["party_size"]?.toIntOrNull() ?: 0
            val free = if (f["res_id"].isNullOrEmpty() || f["date"] == null) emptyList() else
                slots.filter { seatsTaken(f["res_id"]!!, f["date"]!!, it) + size <= SEATS_PER_SLOT }
            reply(success().apply {
                addProperty("is_available", why == null)
                if (why != null) addProperty("message", why)
                add("slots", JsonArray().apply { free.forEach { add(it) } })
                addProperty("session_id", "session_${f["res_id"]}_${f["date"]}")
            })
        }
        // Seating questions: where to sit, then (indoors) whether near the window.
        AppServer.route("POST", "/bookings/diningpreferences") { r ->
            if (r.form["res_id"].isNullOrEmpty()) return@route reply(failed("no res_id"))
            fun option(id: Int, desc: String, next: Int) = JsonObject().apply {
                addProperty("option_id", id); addProperty("option_desc", desc); addProperty("next_question_id", next)
            }
            fun question(id: Int, desc: String, vararg options: JsonObject) = JsonObject().apply {
                addProperty("question_id", id); addProperty("question_desc", desc)
                add("options", JsonArray().apply { options.forEach { add(it) } })
            }
            reply(success().apply {
                add("dining_preferences", JsonObject().apply {
                    add("question_ids", JsonArray().apply { add(1); add(2) })
                    add("questions", JsonArray().apply {
                        add(question(1, "Where would you like to sit?", option(11, "Indoor", 2), option(12, "Outdoor", 0)))
                        add(question(2, "Near the window?", option(21, "Window", 0), option(22, "Aisle", 0)))
                    })
                })
            })
        }
        AppServer.routePattern("GET", Regex("/user/([^/]+)/bookings")) { r ->
            val user = Regex("/user/([^/]+)/bookings").find(r.path)!!.groupValues[1]
            reply(success().apply { add("bookings", JsonArray().apply { bookings.values.filter { it["user_id"]?.asString == user }.forEach { add(it) } }) })
        }
        AppServer.routePattern("POST", Regex("/[a-z_]+/status")) { r ->
            val ids = r.form["order_ids"].orEmpty().split(',').map { it.trim() }
            reply(success().apply { add("bookings", JsonArray().apply { ids.mapNotNull { bookings[it] }.forEach { add(it) } }) })
        }
        AppServer.routePattern("GET", Regex("/[a-z_]+/[^/]+/info")) { r ->
            val b = bookings[r.path.split('/')[2]]
            val user = r.query["user_id"]
            when {
                b == null -> reply(failed("no such booking"))
                b["user_id"]?.asString != user -> reply(failed("not your booking"))
                else -> reply(success().apply { add("booking", b.deepCopy().apply { addRatingQuestions(this); addSummary(this) }) })
            }
        }
        AppServer.routePattern("POST", Regex("/[a-z_]+/[^/]+/(modify|cancel|rate|seated)")) { r ->
            val parts = r.path.split('/')
            val b = bookings[parts[2]] ?: return@routePattern reply(when (parts[3]) {
                "rate", "seated" -> failed("no such booking")
                else -> container(failed("no such booking"))
            })
            val f = r.form
            when (parts[3]) {
                "modify" -> {
                    if (b["status"].asString != "confirmed") return@routePattern reply(container(failed("booking is ${b["status"].asString}")))
                    val why = refusal(f, except = parts[2])
                    if (why != null) return@routePattern reply(container(failed(why)))
                    write(b, f)
                    reply(container(success().apply { add("booking", b) }))
                }
                "cancel" -> {
                    if (b["status"].asString != "confirmed") return@routePattern reply(container(failed("booking is ${b["status"].asString}")))
                    b.addProperty("status", "cancelled")
                    f["reason_ids"]?.let { b.addProperty("cancel_reason_ids", it) }
                    reply(container(success().apply { add("booking", b) }))
                }
                // A no-show rating needs no stars; a visit needs 1 to 5.
                "rate" -> {
                    val noShow = f["is_no_show"] == "1"
                    val stars = f["rating"]?.toIntOrNull()
                    if (!noShow && (stars == null || stars !in 1..5)) return@routePattern reply(failed("rating must be 1 to 5"))
                    b.addProperty("rating", if (noShow) "no_show" else stars.toString())
                    f["reason_id"]?.let { b.addProperty("rating_reason_id", it) }
                    reply(success())
                }
                else -> {
                    b.addProperty("is_seated", f["is_seated"])
                    reply(success())
                }
            }
        }
        // Adding a booking: POST to the booking type's own path with the party's form (a request
        // without a restaurant is no booking: no such endpoint).
        AppServer.routePattern("POST", Regex("/[a-z_]+")) { r ->
            val f = r.form
            if (f["res_id"] == null) return@routePattern Reply(404, """{"status":"failed","message":"no such endpoint"}""")
            val why = refusal(f) ?: if (f["firstname"].isNullOrEmpty() || f["phone"].isNullOrEmpty()) "name and phone are needed" else null
            if (why != null) return@routePattern reply(container(failed(why)))
            val orderId = (bookings.size + 1001).toString()
            val b = JsonObject().apply { addProperty("order_id", orderId); addProperty("status", if (f["res_id"] in confirmsByHand) "pending" else "confirmed"); addProperty("user_id", f["user_id"]) }
            write(b, f)
            bookings[orderId] = b
            reply(container(success().apply { add("booking", b) }))
        }
    }

    /** What the booking's summary shows beside it: its restaurant (by id), whether it can still be changed or cancelled, and a banner of the party and its slot. */
    private fun addSummary(booking: JsonObject) {
        booking.add("restaurant", JsonObject().apply { addProperty("id", booking["res_id"]?.asString?.toIntOrNull() ?: 0) })
        val open = if (booking["status"].asString == "confirmed") 1 else 0
        booking.addProperty("modifiable", open)
        booking.addProperty("cancellable", open)
        val size = booking["party_size"]?.asInt ?: return
        fun text(s: String) = JsonObject().apply { addProperty("text", s) }
        val banner = JsonObject().apply {
            add("title", text("Table for $size"))
            add("subtitle", text("${booking["date"]?.asString} at ${booking["time"]?.asString}"))
        }
        booking.add("booking_snippets", JsonArray().apply {
            add(JsonObject().apply {
                add("layout_config", JsonObject().apply { addProperty("snippet_type", "image_text_snippet_type_13") })
                add("data", JsonObject().apply { add("items", JsonArray().apply { add(banner) }) })
            })
        })
    }

    /** What rating a booking asks: did the user visit, the reasons for a no-show, and for each star count (1 to 5) its reasons. */
    private fun addRatingQuestions(booking: JsonObject) {
        fun reason(id: Int, text: String, type: String) = JsonObject().apply {
            addProperty("reason_id", id); addProperty("reason_description", text); addProperty("reason_type", type)
        }
        booking.add("pre_rating_pop_details", JsonObject().apply { addProperty("feedback_description", "Did you visit the restaurant?") })
        booking.add("not_visited_rating_details", JsonObject().apply {
            addProperty("rating_feedback_question", "Why couldn't you make it?")
            addProperty("multiple_selection", false)
            add("feedback_reasons", JsonArray().apply { add(reason(1, "Plans changed", "normal")); add(reason(2, "Restaurant was closed", "other")) })
        })
        booking.add("visited_rating_details", JsonObject().apply {
            addProperty("feedback_description", "How was it?")
            add("rating_details", JsonArray().apply {
                (1..5).forEach { stars ->
                    add(JsonObject().apply {
                        addProperty("rating_feedback_question", if (stars < 4) "What went wrong?" else "What did you like?")
                        addProperty("multiple_selection", true)
                        add("feedback_reasons", JsonArray().apply {
                            if (stars < 4) { add(reason(10, "Service", "normal")); add(reason(11, "Food", "normal")) }
                            else { add(reason(20, "Ambience", "normal")); add(reason(21, "Food", "normal")) }
                        })
                    })
                }
            })
        })
    }
}
