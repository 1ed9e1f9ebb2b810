/* Stand-in server (see AppServer): gift card landing page, orders, balance and claims. A cart is made for a card and an amount of 100 to 10000; a placed order is never paid here (payments can't be had), so its status stays "unpaid". */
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

    /** Gift cards that can be claimed, by card number: their pin and amount (none until an order is paid, or a test adds one). */
    @Suppress("UNCHECKED_CAST")
    val cards: MutableMap<String, Pair<String, Double>>
        get() = AppServer.state.getOrPut("gift.cards") { java.util.concurrent.ConcurrentHashMap<String, Pair<String, Double>>() } as MutableMap<String, Pair<String, Double>>

    /** The user's gift card balance, from the cards claimed. */
    val balance: Double get() = (AppServer.state["gift.balance"] as? Double) ?: 0.0

    fun register() {
        AppServer.route("POST", "/gw/gift-cards/balance") {
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("response", JsonObject().apply {
                    add("header", JsonObject().apply { add("title", JsonObject().apply { addProperty("text", "Balance %.2f".format(balance)) }) })
                })
            }.toString())
        }
        // The landing page: a row a card amount and the balance, a balance button in the header, and a buy button.
        AppServer.route("POST", "/gw/gift-cards/landing") {
            fun text(s: String) = JsonObject().apply { addProperty("text", s) }
            fun row(s: String) = JsonObject().apply {
                add("layout_config", JsonObject().apply { addProperty("snippet_type", "crystal_snippet_type_6") })
                add("data", JsonObject().apply { add("title", text(s)) })
            }
            Reply(200, JsonObject().apply {
                add("header", JsonObject().apply {
                    add("title", text("Gift cards"))
                    add("buttons", com.google.gson.JsonArray().apply { add(text("Balance %.2f".format(balance))) })
                })
                add("results", com.google.gson.JsonArray().apply { listOf(500, 1000, 2000).forEach { add(row("Gift card of $it")) } })
                add("bottom_button", text("Buy a gift card"))
            }.toString())
        }
        // Without a pin: the claim form (boxes for a card number and a pin, the number filled in
        // when given). A card number with its pin adds the card's amount to the balance, once.
        AppServer.route("POST", "/gw/gift-cards/claim") { r ->
            val number = r.json.get("card_number")?.asString
            if (r.json.get("pin") == null) return@route Reply(200, JsonObject().apply {
                fun text(s: String) = JsonObject().apply { addProperty("text", s) }
                addProperty("status", "success")
                add("response", JsonObject().apply {
                    addProperty("header_title", "Claim a gift card")
                    add("expanded_title", text("Enter your card's details"))
                    add("text_field", JsonObject().apply {
                        addProperty("format", "XXXX-XXXX"); add("title", text("Card number"))
                        number?.takeIf { it.length == 8 }?.let { add("text", text(it)) }
                    })
                    add("pin_field", JsonObject().apply { addProperty("format", "XXXX"); add("title", text("PIN")) })
                    add("expanded_button", text("Claim"))
                })
            }.toString())
            val card = number?.let { cards[it] }
            if (card == null || card.first != r.json.get("pin")?.asString) return@route failed("card number or pin is wrong")
            cards.remove(number)
            AppServer.state["gift.balance"] = balance + card.second
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("response", JsonObject().apply { addProperty("header_title", "Gift card claimed"); addProperty("balance", balance) })
            }.toString())
        }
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
        // The orders placed, newest first, with their amounts and (unpaid) status.
        AppServer.route("POST", "/gw/gift-cards/order/history") {
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("orders", com.google.gson.JsonArray().apply {
                    orders.entries.sortedByDescending { it.key.substringAfterLast('_').toIntOrNull() ?: 0 }.forEach { (orderId, cartId) ->
                        add(JsonObject().apply {
                            addProperty("order_id", orderId); addProperty("amount", carts[cartId]); addProperty("payment_status", "unpaid")
                        })
                    }
                })
            }.toString())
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
