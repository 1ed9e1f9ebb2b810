/* Stand-in server (see AppServer): the user's contacts that an order can be placed for. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

object OrderingDineEndpoints {
    class Contact(val id: String, val name: String, val phone: String)

    private val phonePattern = Regex("^[0-9]{10}$")

    @Suppress("UNCHECKED_CAST")
    val contacts: MutableList<Contact>
        get() = AppServer.state.getOrPut("order.contacts") {
            CopyOnWriteArrayList(listOf(Contact("c1", "Asha", "9800000001")))
        } as MutableList<Contact>

    private fun contactJson(c: Contact) = JsonObject().apply {
        addProperty("id", c.id); addProperty("name", c.name); addProperty("phone", c.phone)
    }

    private fun reply(body: JsonObject) = Reply(200, body.toString())

    private fun failed(message: String) = reply(JsonObject().apply { addProperty("status", "failed"); addProperty("message", message) })

    fun register() {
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
            if (contacts.removeIf { it.id == r.form["id"] }) reply(JsonObject().apply { addProperty("status", "success") })
            else failed("No such contact")
        }
    }
}
