/* Stand-in server (see AppServer): the order-tracking page of placed orders, advancing one stage a poll. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

object CrystalEndpoints {
    /** The stages an order goes through; delivered is the last and ends polling. */
    val stages = listOf("Order placed", "Food is being prepared", "Rider is on the way", "Order delivered")

    /** Seconds the app waits before polling an order again. */
    const val POLL_SECONDS = 30L

    class Order(val tabId: String, val resName: String) {
        @Volatile var stage = 0
        @Volatile var rating: Int? = null
        val instructions = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
        val claimedOffers: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    @Suppress("UNCHECKED_CAST")
    val orders: MutableMap<String, Order>
        get() = AppServer.state.getOrPut("crystal.orders") { ConcurrentHashMap<String, Order>() } as MutableMap<String, Order>

    /** Places an order for tracking under [tabId]; its first page shows the first stage. */
    fun placeOrder(tabId: String, resName: String): Order = Order(tabId, resName).also { orders[tabId] = it }

    private fun text(s: String) = JsonObject().apply { addProperty("text", s) }

    fun register() {
        // The page of the order named by tab_id; a poll (poll_count > 0) moves it one stage on.
        AppServer.route("POST", "/gw/crystal/v2") { r ->
            val order = r.query["tab_id"]?.let { orders[it] }
                ?: return@route Reply(200, JsonObject().apply {
                    add("response", JsonObject().apply {
                        addProperty("status", "failed")
                        addProperty("message", "No order ${r.query["tab_id"] ?: ""}")
                    })
                }.toString())
            if ((r.query["poll_count"]?.toIntOrNull() ?: 0) > 0 && order.stage < stages.lastIndex) order.stage++
            val delivered = order.stage == stages.lastIndex
            Reply(200, JsonObject().apply {
                add("response", JsonObject().apply {
                    addProperty("status", "success")
                    addProperty("order_status", stages[order.stage])
                    add("header_data", JsonObject().apply {
                        add("title", text(stages[order.stage]))
                        add("subtitle", text(order.resName))
                    })
                    // The timeline (a row a stage reached, the current one marked); a delivered order then asks for its rating.
                    add("items", JsonArray().apply {
                        (0..order.stage).forEach { i ->
                            add(JsonObject().apply {
                                add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_6") })
                                add("data", JsonObject().apply {
                                    add("title", text(stages[i]))
                                    if (i == order.stage && !delivered) add("subtitle", text("Now"))
                                })
                            })
                        }
                        if (delivered) add(JsonObject().apply {
                            add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_2") })
                            add("snippet_config", JsonObject().apply { addProperty("identifier", "crystal_rating_snippet") })
                            add("data", JsonObject().apply {
                                add("title", text("Rate your order from ${order.resName}"))
                                add("click_action", JsonObject().apply {
                                    addProperty("type", "api_call_on_tap")
                                    add("data", JsonObject().apply {
                                        addProperty("url", "gw/crystal/rate")
                                        addProperty("post_body", JsonObject().apply { addProperty("tab_id", order.tabId) }.toString())
                                    })
                                })
                            })
                        })
                    })
                    addProperty("should_poll", !delivered)
                    addProperty("polling_interval", POLL_SECONDS)
                })
            }.toString())
        }
        // Instructions for the order's rider: each post adds to the order's list, which comes back whole.
        AppServer.route("POST", "/gw/crystal/instructions") { r ->
            val order = r.form["crystal_page_id"]?.let { orders[it] }
            val posted = runCatching { JsonParser.parseString(r.form["instructions"]).asJsonArray }.getOrNull()
            if (order == null || posted == null) return@route Reply(200, JsonObject().apply {
                addProperty("status", "failed")
                addProperty("message", if (order == null) "No such order" else "No instructions")
            }.toString())
            posted.forEach { order.instructions.add(it.asJsonObject) }
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("response", JsonObject().apply { add("instructions", JsonArray().apply { order.instructions.forEach { add(it) } }) })
            }.toString())
        }
        // A delivered order's rating: 1 to 5, once.
        AppServer.route("POST", "/gw/crystal/rate") { r ->
            val order = r.form["tab_id"]?.let { orders[it] }
            val stars = r.form["rating"]?.toDoubleOrNull()?.toInt()
            val why = when {
                order == null -> "No such order"
                order.stage != stages.lastIndex -> "Order is not delivered"
                stars == null || stars !in 1..5 -> "Rating must be 1 to 5"
                order.rating != null -> "Already rated"
                else -> null
            }
            if (why == null) order!!.rating = stars
            Reply(200, JsonObject().apply {
                add("response", JsonObject().apply {
                    addProperty("status", if (why == null) "success" else "failed")
                    addProperty("message", why ?: "Thanks for rating")
                })
            }.toString())
        }
        // An offer on the order can be claimed once.
        AppServer.route("POST", "/gw/crystal/otof/claim") { r ->
            val order = r.form["order_id"]?.let { orders[it] }
            val claimed = order != null && order.claimedOffers.add(r.form["otof_id"].orEmpty())
            Reply(200, JsonObject().apply {
                add("response", JsonObject().apply {
                    addProperty("status", if (claimed) "success" else "failed")
                    addProperty("message", if (claimed) "Offer claimed" else if (order == null) "No such order" else "Already claimed")
                })
            }.toString())
        }
    }
}
