/* Stand-in server (see AppServer): the user's food preference sheet (its choices, the saved one selected) and the saving of one choice; saving none or an unknown one is refused. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object PreferenceEndpoints {

    /** The choices of the sheet, by id. */
    val choices = linkedMapOf("veg" to "Vegetarian", "non_veg" to "Non-vegetarian", "egg" to "Eggetarian", "jain" to "Jain")

    /** The choice saved, if any. */
    var saved: String?
        get() = AppServer.state["preferences.saved"] as String?
        set(value) { if (value == null) AppServer.state.remove("preferences.saved") else AppServer.state["preferences.saved"] = value }

    fun register() {
        AppServer.route("POST", "/user/preferences") { _ ->
            Reply(200, JsonObject().apply {
                addProperty("title", "Your food preference")
                add("items", JsonArray().apply {
                    choices.forEach { (id, name) ->
                        add(JsonObject().apply {
                            addProperty("id", id)
                            add("title", JsonObject().apply { addProperty("text", name) })
                            addProperty("is_selected", id == saved)
                        })
                    }
                })
                add("button", JsonObject().apply {
                    addProperty("text", "Save")
                    add("click_action", JsonObject().apply {
                        addProperty("type", "api_call_on_tap")
                        add("data", JsonObject().apply { addProperty("url", "user/preferences/save") })
                    })
                })
            }.toString())
        }
        AppServer.route("POST", "/user/preferences/save") { r ->
            val picked = r.form["preferences"].orEmpty().split(',').filter { it.isNotEmpty() }
            val body = JsonObject()
            if (picked.size != 1 || picked[0] !in choices) {
                body.addProperty("status", "failed")
                body.addProperty("message", "Pick one preference")
            } else {
                saved = picked[0]
                body.addProperty("status", "success")
                body.addProperty("message", "Saved: ${choices[picked[0]]}")
            }
            Reply(200, body.toString())
        }
    }
}
