/* Stand-in server (see AppServer): the quick-delivery store's products, one by id or a listing by name. */
package server

import com.google.gson.JsonObject

object QuickDeliveryEndpoints {

    class Product(val id: Int, val name: String, val price: Double, val mrp: Double, val unit: String, val inventory: Int)

    /** The store's products, by id. */
    val products = listOf(
        Product(101, "Toned Milk", 56.0, 60.0, "1 L", 3),
        Product(102, "Brown Bread", 40.0, 45.0, "400 g", 10),
        Product(103, "Eggs", 84.0, 90.0, "12 pieces", 0),
    ).associateBy { it.id }

    fun register() {
        // The products whose name holds the form's "query" (all without one), in stock first.
        AppServer.route("POST", "/qd/products") { r ->
            val query = r.form["query"]?.trim().orEmpty()
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("products", com.google.gson.JsonArray().apply {
                    products.values.filter { it.name.contains(query, ignoreCase = true) }.sortedBy { if (it.inventory > 0) 0 else 1 }.forEach { p ->
                        add(JsonObject().apply { addProperty("product_id", p.id); addProperty("name", p.name); addProperty("price", p.price); addProperty("inventory", p.inventory) })
                    }
                })
            }.toString())
        }
        // One product's details; an unknown id is refused.
        AppServer.route("GET", "/qd/product") { r ->
            val product = r.query["product_id"]?.toIntOrNull()?.let { products[it] }
                ?: return@route Reply(404, JsonObject().apply { addProperty("status", "failed"); addProperty("message", "No such product") }.toString())
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("product", JsonObject().apply {
                    addProperty("product_id", product.id)
                    addProperty("name", product.name)
                    addProperty("price", product.price)
                    addProperty("mrp", product.mrp)
                    addProperty("unit", product.unit)
                    addProperty("inventory", product.inventory)
                })
            }.toString())
        }
    }
}
