/* Stand-in server (see AppServer): the home's own calls beside the home page itself (the instant cart's stock check). */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object HomeEndpoints {
    fun register() {
        // How many of each asked item may still be ordered: none of an item that is out of stock
        // now (MenuCartEndpoints.unavailableItems), no limit (null) otherwise.
        AppServer.route("POST", "/order/menu/inventory") { r ->
            val body = runCatching { JsonParser.parseString(r.body).asJsonObject }.getOrNull() ?: JsonObject()
            val resId = body.get("res_id")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val items = JsonArray()
            body.getAsJsonArray("items")?.forEach { item ->
                val id = item.asJsonObject.get("item_id")?.asString ?: return@forEach
                items.add(JsonObject().apply {
                    addProperty("item_id", id)
                    if ("$resId:$id" in MenuCartEndpoints.unavailableItems) addProperty("max_quantity", 0)
                })
            }
            Reply(200, JsonObject().apply { addProperty("status", "success"); add("items", items) }.toString())
        }
    }
}
