/* Stand-in server (see AppServer): saved cards' CVV re-cache, the credit line, completing a payment with an OTP, and adding money to the wallet. No card or bank is reached: money added stays unpaid. */
package server

import com.google.gson.JsonObject

object PaymentsEndpoints {
    private val cvvPattern = Regex("^[0-9]{3,4}$")

    /** The saved cards whose CVV the server holds again, by card id. */
    @Suppress("UNCHECKED_CAST")
    val recachedCards: MutableSet<String>
        get() = AppServer.state.getOrPut("payments.recached") { java.util.concurrent.ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    fun register() {
        // The user's credit line: the limit the server keeps (2000 unless a test sets another);
        // a limit of 0 means the user has none, which the server reports as a failure.
        AppServer.route("POST", "/gw/payments/credit_line/details") {
            val limit = AppServer.state.getOrPut("payments.creditLimit") { 2000 } as Int
            val response = JsonObject()
            response.addProperty("status", if (limit > 0) "success" else "failed")
            if (limit > 0) {
                response.addProperty("credit_limit_amount", limit.toString())
                response.addProperty("grace_period_message", "Pay back within 15 days at no cost")
            }
            Reply(200, JsonObject().apply { add("response", response) }.toString())
        }
        // Signing up for the credit line links its wallet when the user has a limit (as in the
        // details above); without one the sign-up is refused. No money moves.
        AppServer.route("POST", "/gw/payments/credit_line/sign_up") {
            val limit = AppServer.state.getOrPut("payments.creditLimit") { 2000 } as Int
            val response = JsonObject()
            if (limit > 0) {
                AppServer.state["payments.creditLineLinked"] = true
                response.addProperty("status", "success")
                response.addProperty("message", "Credit line activated")
                response.add("wallet", JsonObject().apply { addProperty("type", "credit_line") })
            } else {
                response.addProperty("status", "failed")
                response.addProperty("message", "No credit line is available for this account")
            }
            Reply(200, JsonObject().apply { add("add_wallet_response", response) }.toString())
        }
        // Completing a payment with the bank's OTP: no bank is reached, so a well-formed OTP still
        // leaves the payment unpaid (status code 1); an OTP that isn't 4 to 10 digits is refused as such.
        AppServer.route("POST", "/v2/sdk/complete_payment") { r ->
            val otp = runCatching { com.google.gson.JsonParser.parseString(r.form["payload"]).asJsonObject.get("otp").asString }.getOrNull()
            val body = JsonObject()
            body.addProperty("status", "failed")
            body.addProperty("status_code", 1)
            body.addProperty("error_message", if (otp == null || !Regex("^[0-9]{4,10}$").matches(otp)) "Invalid OTP" else "Payment not completed")
            Reply(200, body.toString())
        }
        // A saved method's preference: "remove" drops the method id from the saved ones; a request without an id or status is refused.
        AppServer.route("POST", "/gw/payments/update_payment_preference") { r ->
            val id = r.form["payment_method_id"]
            val status = r.form["pref_status"]
            val removed = AppServer.state.getOrPut("payments.removedMethods") { mutableSetOf<String>() } as MutableSet<String>
            val response = JsonObject()
            if (id.isNullOrEmpty() || status.isNullOrEmpty()) {
                response.addProperty("status", "failed"); response.addProperty("message", "no payment_method_id or pref_status")
            } else {
                if (status == "remove") removed += "${r.form["payment_method_type"]}:$id"
                response.addProperty("status", "success")
            }
            Reply(200, JsonObject().apply { add("response", response) }.toString())
        }
        // A card id and a CVV of 3 or 4 digits re-cache the card; anything else is refused.
        AppServer.route("POST", "/gw/payments/card/recache") { r ->
            val cardId = r.form["card_id"]
            val cvv = r.form["cvv"]
            val body = JsonObject()
            when {
                cardId.isNullOrEmpty() -> { body.addProperty("status", "failed"); body.addProperty("message", "no card_id") }
                cvv == null || !cvvPattern.matches(cvv) -> { body.addProperty("status", "failed"); body.addProperty("message", "Invalid CVV") }
                else -> { recachedCards += cardId; body.addProperty("status", "success") }
            }
            Reply(200, body.toString())
        }
        // Adding money makes a wallet cart for the amount, for the user of the x-pas-token; it is
        // never paid here, so the balance stays as it was.
        AppServer.route("POST", "/gw/payments/zomato_wallet/add_money") { r ->
            val token = r.headers["x-pas-token"]
            val amount = r.json.get("amount")?.asDouble
            val body = JsonObject()
            val status = when {
                token.isNullOrEmpty() -> { body.addProperty("status", "failed"); body.addProperty("message", "not logged in"); 401 }
                amount == null || amount <= 0 -> { body.addProperty("status", "failed"); body.addProperty("message", "no amount"); 400 }
                else -> {
                    val cartId = "wallet_cart_${walletCarts.size + 1}"
                    walletCarts[cartId] = token
                    walletTransactions += cartId to amount
                    body.addProperty("status", "success")
                    body.addProperty("cart_id", cartId)
                    body.addProperty("amount", amount)
                    body.addProperty("payment_status", "unpaid")
                    200
                }
            }
            Reply(status, body.toString())
        }
        // The dashboard: its header, with the balance that the paid transactions add up to (and what
        // waits unpaid), and the newest wallet transactions, a page at a time; the postback params
        // carry the offset of the next page.
        AppServer.route("POST", "/gw/payments/zomato_wallet/dashboard") { r ->
            val body = transactionsPage(r.json.get("postback_params")?.asString)
            val (paid, unpaid) = walletTransactions.toList().partition { it.first in paidWalletCarts }
            val balance = "Balance ₹%.0f".format(paid.sumOf { it.second }) +
                (if (unpaid.isEmpty()) "" else ", ₹%.0f unpaid".format(unpaid.sumOf { it.second }))
            body.add("header", JsonObject().apply {
                add("title", JsonObject().apply { addProperty("text", "Wallet") })
                add("subtitle", JsonObject().apply { addProperty("text", balance) })
            })
            Reply(200, body.toString())
        }
        AppServer.route("GET", "/gw/payments/zomato_wallet/transactions") { r ->
            Reply(200, transactionsPage(r.query["postback_params"]).toString())
        }
    }

    private const val PAGE_SIZE = 5

    private fun transactionsPage(postback: String?): JsonObject {
        val all = walletTransactions.reversed()
        val offset = postback?.toIntOrNull()?.coerceIn(0, all.size) ?: 0
        val page = all.drop(offset).take(PAGE_SIZE)
        val results = com.google.gson.JsonArray()
        page.forEach { (cartId, amount) ->
            val paid = if (cartId in paidWalletCarts) "paid" else "unpaid"
            results.add(JsonObject().apply { addProperty("title", "Add money, $cartId ($paid)"); addProperty("amount", amount.toString()) })
        }
        val next = offset + page.size
        return JsonObject().apply {
            add("results", results)
            addProperty("has_more", next < all.size)
            addProperty("postback_params", next.toString())
        }
    }

    /** The wallet's transactions, oldest first: each cart made by adding money, with its amount. */
    @Suppress("UNCHECKED_CAST")
    val walletTransactions: MutableList<Pair<String, Double>>
        get() = AppServer.state.getOrPut("payments.walletTransactions") { java.util.Collections.synchronizedList(ArrayList<Pair<String, Double>>()) } as MutableList<Pair<String, Double>>

    /** The wallet carts paid for: nothing here pays one, only a test's own call adds one. */
    @Suppress("UNCHECKED_CAST")
    val paidWalletCarts: MutableSet<String>
        get() = AppServer.state.getOrPut("payments.paidWalletCarts") { java.util.concurrent.ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    /** The wallet carts made by adding money, each with its user's token. */
    @Suppress("UNCHECKED_CAST")
    val walletCarts: MutableMap<String, String>
        get() = AppServer.state.getOrPut("payments.walletCarts") { java.util.concurrent.ConcurrentHashMap<String, String>() } as MutableMap<String, String>
}
