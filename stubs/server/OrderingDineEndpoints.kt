/* Stand-in server (see AppServer): marking a past order a favourite, the user's contacts that an order can be placed for, the dine-in tables' suborder carts and checkout bills, and the tracking page's api actions and masked calls, and the delivery slots an order can be scheduled for. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object OrderingDineEndpoints {
    /** A contact; the primary one is the user's own number, the others the contacts the user added. */
    class Contact(val id: String, val name: String, val phone: String, val primary: Boolean = false)

    private val phonePattern = Regex("^[0-9]{10}$")

    @Suppress("UNCHECKED_CAST")
    val contacts: MutableList<Contact>
        get() = AppServer.state.getOrPut("order.contacts") {
            CopyOnWriteArrayList(listOf(Contact("c1", "Asha", "9800000001", primary = true)))
        } as MutableList<Contact>

    /** A contact with its row's button: an added contact's deletes it, the user's own number's verifies it while unverified. */
    private fun contactJson(c: Contact) = JsonObject().apply {
        addProperty("id", c.id); addProperty("name", c.name); addProperty("phone", c.phone)
        val verified = ProfileEndpoints.contacts["phone"]?.substringAfter(' ') == c.phone
        val (text, action) = if (!c.primary) "Delete" to "delete_secondary_contact" else if (!verified) "Verify" to "verify_primary_number" else return@apply
        add("right_button", JsonObject().apply {
            addProperty("text", text)
            add("click_action", JsonObject().apply { addProperty("type", action); add("data", JsonObject()) })
        })
    }

    private fun reply(body: JsonObject) = Reply(200, body.toString())

    private fun failed(message: String) = reply(JsonObject().apply { addProperty("status", "failed"); addProperty("message", message) })

    /**
     * A table open at dine-in restaurant [resId]: its menu (dish id to name and price), whether an
     * order is paid before the kitchen gets it, the dishes in its cart and the orders placed.
     */
    class Table(val resId: Int, val prepaid: Boolean, val menu: Map<String, Pair<String, Double>>) {
        val cart = LinkedHashMap<String, Int>()
        val orders = CopyOnWriteArrayList<JsonObject>()
    }

    /** The open tables; restaurant 7 has one, with a dish in its cart. */
    @Suppress("UNCHECKED_CAST")
    val tables: MutableMap<Int, Table>
        get() = AppServer.state.getOrPut("dine.tables") {
            ConcurrentHashMap<Int, Table>().apply {
                put(7, Table(7, false, mapOf("paneer_tikka" to ("Paneer Tikka" to 240.0), "butter_naan" to ("Butter Naan" to 60.0)))
                    .apply { cart["paneer_tikka"] = 1 })
            }
        } as MutableMap<Int, Table>

    private fun cartPage(table: Table, refreshRender: Int?) = JsonObject().apply {
        var total = 0.0
        add("updated_order", JsonArray().apply {
            table.cart.forEach { (id, quantity) ->
                val (name, price) = table.menu.getValue(id)
                total += price * quantity
                add(JsonObject().apply {
                    addProperty("item_id", id); addProperty("item_name", name); addProperty("quantity", quantity)
                    addProperty("unit_cost", price); addProperty("total_cost", price * quantity)
                })
            }
        })
        addProperty("order_type", if (table.prepaid) 2 else 1)
        refreshRender?.let { addProperty("refresh_render", it) }
        add("bottom_button", JsonObject().apply {
            add("title", JsonObject().apply { addProperty("text", "Total %.2f".format(total)) })
            add("button", JsonObject().apply { addProperty("text", "Place order") })
        })
        add("cart_button_banner", JsonObject().apply {
            add("title", JsonObject().apply {
                addProperty("text", if (table.prepaid) "Pay to send your order to the kitchen" else "Your order goes to the kitchen once placed")
            })
        })
    }

    private fun cartReply(table: Table, refreshRender: Int?) =
        reply(JsonObject().apply { addProperty("status", "success"); add("page", cartPage(table, refreshRender)) })

    /** The order sent as the cart's dishes; null when a dish is not on the table's menu. */
    private fun parseOrder(table: Table, order: String?): Map<String, Int>? {
        val items = runCatching { JsonParser.parseString(order).asJsonArray }.getOrNull() ?: return emptyMap()
        val cart = LinkedHashMap<String, Int>()
        items.forEach {
            val o = it.asJsonObject
            val id = o.get("item_id")?.asString ?: return null
            if (id !in table.menu) return null
            val quantity = o.get("quantity")?.asInt ?: 0
            if (quantity > 0) cart[id] = quantity
        }
        return cart
    }

    private fun registerSuborderCart() {
        AppServer.route("GET", "/dine/suborder_cart") { r ->
            val table = r.query["res_id"]?.toIntOrNull()?.let { tables[it] } ?: return@route failed("No table is open at this restaurant")
            cartReply(table, null)
        }
        AppServer.route("POST", "/dine/suborder_cart/update") { r ->
            val table = r.form["res_id"]?.toIntOrNull()?.let { tables[it] } ?: return@route failed("No table is open at this restaurant")
            val cart = parseOrder(table, r.form["order"]) ?: return@route failed("This dish is not on the menu")
            table.cart.clear()
            table.cart.putAll(cart)
            cartReply(table, 1)
        }
        // A prepaid table's order waits for its payment; any other goes to the kitchen and empties the cart.
        AppServer.route("POST", "/dine/suborder_cart/place_order") { r ->
            val table = r.form["res_id"]?.toIntOrNull()?.let { tables[it] } ?: return@route failed("No table is open at this restaurant")
            val cart = parseOrder(table, r.form["order"]) ?: return@route failed("This dish is not on the menu")
            if (cart.isEmpty()) return@route failed("Add a dish first")
            val orderId = "dine_${table.resId}_${table.orders.size + 1}"
            table.orders += JsonObject().apply {
                addProperty("order_id", orderId)
                addProperty("instruction", r.form["instruction"].orEmpty())
                add("items", JsonObject().apply { cart.forEach { (id, q) -> addProperty(id, q) } })
            }
            if (!table.prepaid) table.cart.clear()
            reply(JsonObject().apply {
                addProperty("status", "success"); addProperty("order_id", orderId); addProperty("payment_required", table.prepaid)
            })
        }
    }

    /** The table's checkout: a bill line for each dish of its placed orders and their total, paid for under its latest order. */
    private fun registerCheckoutCart() {
        AppServer.route("GET", "/dine/checkout_cart") { r ->
            val table = r.query["res_id"]?.toIntOrNull()?.let { tables[it] } ?: return@route failed("No table is open at this restaurant")
            if (table.orders.isEmpty()) return@route failed("Place an order first")
            val quantities = LinkedHashMap<String, Int>()
            table.orders.forEach { o -> o.getAsJsonObject("items").entrySet().forEach { (id, q) -> quantities.merge(id, q.asInt, Int::plus) } }
            fun line(title: String, value: Double) = JsonObject().apply {
                add("title", JsonObject().apply { addProperty("text", title) })
                add("value", JsonObject().apply { addProperty("text", "₹%.2f".format(value)) })
            }
            var total = 0.0
            val lines = JsonArray().apply {
                quantities.forEach { (id, q) -> val (name, price) = table.menu.getValue(id); total += price * q; add(line("$name × $q", price * q)) }
                add(line("Total", total))
            }
            reply(JsonObject().apply {
                addProperty("status", "success")
                add("page", JsonObject().apply { addProperty("order_id", table.orders.last().get("order_id").asString); add("bill_items", lines) })
            })
        }
    }

    /** Each tracking page api action received, its form fields with the query's; newest last. */
    @Suppress("UNCHECKED_CAST")
    val trackingActions: MutableList<Map<String, String>>
        get() = AppServer.state.getOrPut("crystal.actions") { CopyOnWriteArrayList<Map<String, String>>() } as MutableList<Map<String, String>>

    /** The masked number handed out for each order and phone, numbered in the order asked. */
    @Suppress("UNCHECKED_CAST")
    val maskedNumbers: MutableMap<String, String>
        get() = AppServer.state.getOrPut("crystal.masked") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    private fun registerTrackingActions() {
        AppServer.route("POST", "/gw/crystal/action") { r ->
            trackingActions.add(r.query + r.form)
            reply(JsonObject().apply { addProperty("status", "success"); addProperty("count", trackingActions.size) })
        }
        // A number is masked only for an order being tracked; the same order and phone keep their number.
        AppServer.route("POST", "/gw/crystal/masked_number") { r ->
            val orderId = r.form["order_id"]
            val phone = r.form["phone_str"]
            if (orderId == null || phone.isNullOrEmpty() || CrystalEndpoints.orders[orderId] == null) return@route failed("No such order")
            val number = synchronized(maskedNumbers) {
                maskedNumbers.getOrPut("$orderId:$phone") { "0800" + (1000000 + maskedNumbers.size).toString() }
            }
            reply(JsonObject().apply { addProperty("status", "success"); addProperty("masked_number", number) })
        }
    }

    /** The past orders (tab ids) the user marked a favourite. */
    @Suppress("UNCHECKED_CAST")
    val favoriteOrders: MutableSet<String>
        get() = AppServer.state.getOrPut("order.favorites") { ConcurrentHashMap.newKeySet<String>() } as MutableSet<String>

    fun register() {
        registerSuborderCart()
        registerCheckoutCart()
        // "set" marks the order a favourite and "unset" takes the mark off; a missing order id or another action fails.
        AppServer.route("POST", "/order/favorite") { r ->
            val tabId = r.form["tab_id"]
            if (tabId.isNullOrEmpty()) return@route failed("No such order")
            when (r.form["action"]) {
                "set" -> favoriteOrders.add(tabId)
                "unset" -> favoriteOrders.remove(tabId)
                else -> return@route failed("Unknown action")
            }
            reply(JsonObject().apply { addProperty("status", "success"); addProperty("is_favorite", tabId in favoriteOrders) })
        }
        registerTrackingActions()
        AppServer.route("GET", "/order/contacts") { _ ->
            reply(JsonObject().apply {
                addProperty("status", "success")
                add("header", JsonObject().apply { addProperty("title", "Ordering for someone else?"); addProperty("subtitle", "Pick who receives the order") })
                add("contacts", JsonArray().apply { contacts.forEach { add(contactJson(it)) } })
                add("bottom_button", JsonObject().apply { addProperty("text", "Continue") })
            })
        }
        // A contact needs a name and a 10-digit number not already saved.
        AppServer.route("POST", "/order/contacts/add") { r ->
            val name = r.form["name"].orEmpty().trim()
            val phone = r.form["phone"].orEmpty()
            when {
                name.isEmpty() -> failed("Enter a name")
                !phonePattern.matches(phone) -> failed("Enter a valid 10-digit number")
                contacts.any { it.phone == phone } -> failed("This number is already saved")
                else -> {
                    val number = ((AppServer.state["order.contacts.added"] as? Int) ?: 1) + 1
                    AppServer.state["order.contacts.added"] = number
                    val contact = Contact("c$number", name, phone)
                    contacts += contact
                    reply(JsonObject().apply { addProperty("status", "success"); add("contact", contactJson(contact)) })
                }
            }
        }
        AppServer.route("POST", "/order/contacts/remove") { r ->
            if (contacts.removeIf { it.id == r.form["id"] && !it.primary }) reply(JsonObject().apply { addProperty("status", "success") })
            else failed("No such contact")
        }
        // Four half-hour slots from the first half hour at least 30 minutes after "from" (HH:mm, now without it), up
        // to 23:00; a slot's tap toasts it. No restaurant, or one in MenuCartEndpoints.closedRestaurants, is refused.
        AppServer.route("POST", "/order/schedule") { r ->
            val resId = r.json.get("res_id")?.asString
            if (resId.isNullOrEmpty() || resId in MenuCartEndpoints.closedRestaurants) return@route Reply(400, "{\"message\":\"Restaurant not taking orders\"}")
            val from = r.json.get("from")?.asString?.let { java.time.LocalTime.parse(it) } ?: java.time.LocalTime.now()
            val first = (from.hour * 60 + from.minute + 30 + 29) / 30 * 30
            val slots = (0 until 4).map { first + it * 30 }.filter { it + 30 <= 23 * 60 }
            fun time(m: Int) = "%02d:%02d".format(m / 60, m % 60)
            reply(JsonObject().apply {
                add("title", JsonObject().apply { addProperty("text", if (slots.isEmpty()) "No slots left today" else "Schedule your order") })
                add("buttons", JsonArray().apply {
                    slots.forEach { m ->
                        val slot = "${time(m)} - ${time(m + 30)}"
                        add(JsonObject().apply {
                            addProperty("id", time(m))
                            addProperty("text", slot)
                            add("click_action", JsonObject().apply {
                                addProperty("type", "show_toast")
                                add("data", JsonObject().apply { addProperty("text", "Order scheduled for $slot") })
                            })
                        })
                    }
                })
            })
        }
    }
}
