/* Stand-in server (see AppServer): paying a restaurant's bill cashless. The cart is the bill as sent; a payment made is kept for its order and never paid here (payments can't be had), so its status stays "unpaid". */
package server

import com.google.gson.JsonObject

object CashlessEndpoints {
    /** Orders by id: their restaurant and amount. */
    @Suppress("UNCHECKED_CAST")
    val orders: MutableMap<String, Pair<String, Double>>
        get() = AppServer.state.getOrPut("cashless.orders") { java.util.concurrent.ConcurrentHashMap<String, Pair<String, Double>>() } as MutableMap<String, Pair<String, Double>>

    /** A field of a JSON or a form body. */
    private fun field(r: Request, name: String): String? =
        if (r.body.trimStart().startsWith("{")) r.json.get(name)?.takeIf { !it.isJsonNull }?.asString else r.form[name]

    private fun reply(ok: Boolean, message: String? = null, fill: JsonObject.() -> Unit = {}) = Reply(200, JsonObject().apply {
        addProperty("status", if (ok) "success" else "failed")
        message?.let { addProperty("message", it) }
        if (ok) fill()
    }.toString())

    /** The restaurant and a positive amount of a request, or the reason it has none. */
    private fun bill(r: Request): Pair<String, Double>? {
        val resId = field(r, "res_id")
        val amount = field(r, "amount")?.toDoubleOrNull()
        return if (resId.isNullOrEmpty() || amount == null || amount <= 0) null else resId to amount
    }

    fun register() {
        AppServer.route("POST", "/cashless/restaurant") { r ->
            val bill = bill(r) ?: return@route reply(false, "a restaurant and an amount are needed")
            reply(true) {
                addProperty("res_id", bill.first); addProperty("bill_amount", bill.second); addProperty("payable_amount", bill.second)
                add("header", JsonObject().apply { add("title", JsonObject().apply { addProperty("text", "Bill of %.2f".format(bill.second)) }) })
            }
        }
        AppServer.route("POST", "/cashless/payment_confirmation_dialog") { r ->
            val bill = bill(r) ?: return@route reply(false, "a restaurant and an amount are needed")
            reply(true) { addProperty("title", "Pay %.2f".format(bill.second)); addProperty("amount", bill.second) }
        }
        AppServer.route("POST", "/cashless/make_payment") { r ->
            val bill = bill(r) ?: return@route reply(false, "a restaurant and an amount are needed")
            val orderId = "cashless_${orders.size + 1}"
            orders[orderId] = bill
            reply(true) { addProperty("order_id", orderId) }
        }
        AppServer.route("POST", "/cashless/transaction_status") { r ->
            val orderId = field(r, "order_id")
            if (orderId == null || orderId !in orders) return@route reply(false, "no such order")
            reply(true) { addProperty("order_id", orderId); addProperty("payment_status", "unpaid") }
        }
    }
}
