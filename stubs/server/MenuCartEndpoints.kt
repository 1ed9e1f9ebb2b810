/* Stand-in server (see AppServer): a restaurant's menu, placing a cart's order and its status, out-of-stock items of a priced cart, and favourite menu items. No money moves: a placed order stays unpaid whatever the app reports of its payment. */
package server

import com.google.gson.JsonObject

object MenuCartEndpoints {
    /** Items of a restaurant's menu that are out of stock now ("res_id:item_id"). */
    @Suppress("UNCHECKED_CAST")
    val unavailableItems: MutableSet<String>
        get() = AppServer.state.getOrPut("menu.unavailable") { java.util.concurrent.ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    /** Restaurants not taking orders now (by id): their carts are refused pricing. */
    @Suppress("UNCHECKED_CAST")
    val closedRestaurants: MutableSet<String>
        get() = AppServer.state.getOrPut("menu.closed") { java.util.concurrent.ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    /** The dialog a priced cart carries when some of its dishes are out of stock, else null. */
    fun nonAvailableDialog(resId: String, dishes: com.google.gson.JsonArray): JsonObject? {
        val ids = dishes.mapNotNull { it.asJsonObject.get("item_id")?.asString }.filter { "$resId:$it" in unavailableItems }
        if (ids.isEmpty()) return null
        return JsonObject().apply {
            addProperty("res_id", resId.toIntOrNull() ?: 0)
            addProperty("code", "items_unavailable")
            add("items", com.google.gson.JsonArray().apply { ids.forEach { add(it) } })
            addProperty("title", "Items unavailable")
            addProperty("message", "${ids.size} item(s) in your cart are out of stock")
            addProperty("positive_button_text", "Remove")
            addProperty("negative_button_text", "Keep")
        }
    }

    /** The page header of a priced cart: its restaurant's name and the units in it; none for a restaurant without a menu here. */
    fun pageHeader(resId: String, dishes: com.google.gson.JsonArray): JsonObject? {
        val name = menus[resId]?.getAsJsonObject("restaurant")?.get("name")?.asString ?: return null
        val units = dishes.sumOf { it.asJsonObject.get("quantity")?.asInt ?: 0 }
        fun text(value: String) = JsonObject().apply { addProperty("text", value) }
        return JsonObject().apply {
            add("title", text(name))
            add("subtitle", text("$units item${if (units == 1) "" else "s"}"))
        }
    }

    private fun json(body: JsonObject) = Reply(200, body.toString())

    private fun failed(message: String) = json(JsonObject().apply { addProperty("status", "failed"); addProperty("message", message) })

    /** A restaurant's menu as the server keeps it ("menu_info" and "restaurant"), by restaurant id. */
    @Suppress("UNCHECKED_CAST")
    val menus: MutableMap<String, JsonObject>
        get() = AppServer.state.getOrPut("menu.menus") { java.util.concurrent.ConcurrentHashMap<String, JsonObject>() } as MutableMap<String, JsonObject>

    fun register() {
        MenuBookmarkEndpoints.register()
        // A restaurant's menu; one the server has no menu for is refused.
        AppServer.route("POST", "/order/menu") { r ->
            val menu = menus[r.form["res_id"].orEmpty()] ?: return@route failed("This restaurant's menu is not available right now")
            json(menu.deepCopy().apply { addProperty("status", "success") })
        }
        // Places the restaurant's priced cart as an order; a restaurant without a cart is refused.
        AppServer.route("POST", "/order/place") { r ->
            val resId = r.form["res_id"].orEmpty()
            if (AppServer.state["cart.$resId"] == null) return@route failed("Your cart is empty")
            val number = ((AppServer.state["orders.count"] as? Int) ?: 0) + 1
            AppServer.state["orders.count"] = number
            val orderId = "ord_$number"
            AppServer.state["order.$orderId"] = "unpaid"
            json(JsonObject().apply {
                addProperty("status", "success")
                addProperty("order_id", orderId)
                addProperty("track_id", "track_$orderId")
            })
        }
        // An order's status: what the app reported of its payment is kept, the order stays unpaid.
        AppServer.route("POST", "/order/status") { r ->
            val orderId = r.form["order_id"]
            val state = AppServer.state["order.$orderId"] as? String ?: return@route failed("no such order")
            AppServer.state["order.$orderId.reported"] = r.form["payment_status"].orEmpty()
            json(JsonObject().apply {
                addProperty("status", "success")
                addProperty("order_id", orderId)
                addProperty("payment_status", state)
            })
        }
    }
}

/** A user's favourite menu items: marking gives a bookmark id, unmarking needs it back. */
object MenuBookmarkEndpoints {
    @Suppress("UNCHECKED_CAST")
    val bookmarks: MutableMap<String, String>
        get() = AppServer.state.getOrPut("menu.bookmarks") { java.util.concurrent.ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    fun register() {
        AppServer.route("POST", "/bookmarks/mark") { r ->
            val key = "${r.form["res_id"]}:${r.form["item_id"]}"
            val id = bookmarks.getOrPut(key) {
                val number = ((AppServer.state["menu.bookmarks.count"] as? Int) ?: 0) + 1
                AppServer.state["menu.bookmarks.count"] = number
                "bm_$number"
            }
            Reply(200, JsonObject().apply { addProperty("status", "success"); addProperty("bookmark_id", id) }.toString())
        }
        AppServer.route("POST", "/bookmarks/unmark") { r ->
            val key = "${r.form["res_id"]}:${r.form["item_id"]}"
            if (bookmarks[key] == null || bookmarks[key] != r.form["bookmark_id"]) {
                Reply(404, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "No such bookmark") }.toString())
            } else {
                bookmarks.remove(key)
                Reply(200, JsonObject().apply { addProperty("status", "success") }.toString())
            }
        }
    }
}
