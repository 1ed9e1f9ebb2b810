/* Stand-in server (see AppServer): saved cards' CVV re-cache. No card network is reached; a card stays unpaid. */
package server

import com.google.gson.JsonObject

object PaymentsEndpoints {
    private val cvvPattern = Regex("^[0-9]{3,4}$")

    /** The saved cards whose CVV the server holds again, by card id. */
    @Suppress("UNCHECKED_CAST")
    val recachedCards: MutableSet<String>
        get() = AppServer.state.getOrPut("payments.recached") { java.util.concurrent.ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    fun register() {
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
    }
}
