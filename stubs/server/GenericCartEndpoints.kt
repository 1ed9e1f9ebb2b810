/* Stand-in server (see AppServer): the generic cart. The cart is priced from the items the request sends (id, name, unit price, quantity); an order placed from it is kept by id and never paid here (payments can't be had), so its status stays "unpaid". */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object GenericCartEndpoints {
    /** Placed orders by id: their service type and total. */
    @Suppress("UNCHECKED_CAST")
    val orders: MutableMap<String, Pair<String, Double>>
        get() = AppServer.state.getOrPut("generic_cart.orders") { java.util.concurrent.ConcurrentHashMap<String, Pair<String, Double>>() } as MutableMap<String, Pair<String, Double>>

    private fun text(s: String) = JsonObject().apply { addProperty("text", s) }

    /** The request's items with a positive quantity, and their total. */
    private fun lines(r: Request): Pair<List<JsonObject>, Double> {
        val items = r.json.getAsJsonArray("order")?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }.orEmpty()
            .filter { (it.get("quantity")?.asInt ?: 0) > 0 }
        val total = items.sumOf { it.get("quantity").asInt * (it.get("unit_price")?.asDouble ?: 0.0) }
        return items to total
    }

    fun register() {
        AppServer.route("POST", "/gw/generic_cart") { r ->
            val serviceType = r.json.get("service_type")?.asString
                ?: return@route Reply(200, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "a service type is needed") }.toString())
            val (items, total) = lines(r)
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("header", JsonObject().apply { add("title", text(if (items.isEmpty()) "Your cart is empty" else "Cart ($serviceType)")) })
                add("items", JsonArray().apply {
                    items.forEach { item ->
                        add(JsonObject().apply {
                            addProperty("id", item.get("id")?.asString)
                            add("title", text("%s x%d".format(item.get("name")?.asString ?: "", item.get("quantity").asInt)))
                            add("subtitle", text("%.2f".format(item.get("quantity").asInt * (item.get("unit_price")?.asDouble ?: 0.0))))
                        })
                    }
                })
                add("footer", JsonObject().apply {
                    add("title", text("Total %.2f".format(total)))
                    add("button", JsonObject().apply { addProperty("text", "Place order") })
                })
                addProperty("total", total)
            }.toString())
        }
        AppServer.route("POST", "/gw/generic_cart/place_order") { r ->
            val serviceType = r.json.get("service_type")?.asString
            val (items, total) = lines(r)
            if (serviceType == null || items.isEmpty()) {
                return@route Reply(200, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "the cart is empty") }.toString())
            }
            val orderId = "generic_${orders.size + 1}"
            orders[orderId] = serviceType to total
            Reply(200, JsonObject().apply {
                addProperty("status", "success"); addProperty("order_id", orderId); addProperty("payment_status", "unpaid")
                addProperty("message", "Payment not completed")
            }.toString())
        }
    }
}
