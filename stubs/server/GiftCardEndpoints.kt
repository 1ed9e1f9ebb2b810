/* Stand-in server (see AppServer): gift card orders. A cart is made for a card and an amount of 100 to 10000; a placed order is never paid here (payments can't be had), so its status stays "unpaid". */
package server

import com.google.gson.JsonObject

object GiftCardEndpoints {
    const val MIN_AMOUNT = 100.0
    const val MAX_AMOUNT = 10000.0

    /** Carts by id (their amount), and orders by id (their cart). */
    @Suppress("UNCHECKED_CAST")
    val carts: MutableMap<String, Double>
        get() = AppServer.state.getOrPut("gift.carts") { java.util.concurrent.ConcurrentHashMap<String, Double>() } as MutableMap<String, Double>

    @Suppress("UNCHECKED_CAST")
    val orders: MutableMap<String, String>
        get() = AppServer.state.getOrPut("gift.orders") { java.util.concurrent.ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    private fun failed(message: String) = Reply(200, JsonObject().apply { addProperty("status", "failed"); addProperty("message", message) }.toString())

    fun register() {
        AppServer.route("POST", "/gw/gift-cards/order/cart") { r ->
            val amount = r.json.get("amount")?.asDouble
            when {
                r.json.get("card_id")?.asString.isNullOrEmpty() -> failed("no card chosen")
                amount == null || amount < MIN_AMOUNT || amount > MAX_AMOUNT -> failed("amount must be ${MIN_AMOUNT.toInt()} to ${MAX_AMOUNT.toInt()}")
                else -> {
                    val cartId = "gift_cart_${carts.size + 1}"
                    carts[cartId] = amount
                    Reply(200, JsonObject().apply {
                        addProperty("status", "success"); addProperty("cart_id", cartId); addProperty("total_amount", amount)
                    }.toString())
                }
            }
        }
        AppServer.route("POST", "/gw/gift-cards/order/place") { r ->
            val cartId = r.json.get("cart_id")?.asString
            if (cartId == null || cartId !in carts) return@route failed("no such cart")
            val orderId = "gift_order_${orders.size + 1}"
            orders[orderId] = cartId
            Reply(200, JsonObject().apply { addProperty("status", "success"); addProperty("order_id", orderId) }.toString())
        }
        AppServer.route("POST", "/gw/gift-cards/order/payment-status") { r ->
            val orderId = r.json.get("order_id")?.asString
            if (orderId == null || orderId !in orders) return@route failed("no such order")
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("response", JsonObject().apply { addProperty("payment_status", "unpaid") })
            }.toString())
        }
    }
}
