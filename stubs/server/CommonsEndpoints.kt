/* Stand-in server (see AppServer): the commons kit's generic form pages and their submits. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object CommonsEndpoints {
    /** Each submitted form page's fields, by page id (the last submit of a page wins). */
    val submittedForms: MutableMap<String, JsonObject> get() =
        @Suppress("UNCHECKED_CAST") (AppServer.state.getOrPut("generic_form.submitted") { LinkedHashMap<String, JsonObject>() } as MutableMap<String, JsonObject>)

    fun register() {
        // A form page: its header, one type 2 field asking for a pincode, and a submit button that
        // posts the form to the submit endpoint.
        AppServer.route("POST", "/generic_form/page") { r ->
            val pageId = r.json.get("page_id")?.asString ?: r.form["page_id"] ?: "feedback"
            json(200, JsonObject().apply {
                addProperty("page_id", pageId)
                add("header", JsonObject().apply { add("title", JsonObject().apply { addProperty("text", "Tell us more") }) })
                add("items", JsonArray().apply { add(pincodeField()) })
                add("bottom_button", JsonObject().apply {
                    addProperty("text", "Submit")
                    add("click_action", JsonObject().apply {
                        addProperty("type", "api_call_on_tap")
                        add("data", JsonObject().apply { addProperty("url", "generic_form/submit") })
                    })
                })
            })
        }
        // A submit is kept when its "feedbacks" hold at least one page; otherwise it fails.
        AppServer.route("POST", "/generic_form/submit") { r ->
            val feedbacks = r.json.get("feedbacks")?.takeIf { it.isJsonObject }?.asJsonObject
            if (feedbacks == null || feedbacks.size() == 0) {
                return@route json(200, JsonObject().apply { addProperty("success", false) })
            }
            feedbacks.entrySet().forEach { (page, fields) -> if (fields.isJsonObject) submittedForms[page] = fields.asJsonObject }
            json(200, JsonObject().apply {
                addProperty("success", true)
                // The sheet closes, then says which pages were saved.
                val toast = action("show_toast", JsonObject().apply { addProperty("text", "Saved " + feedbacks.keySet().joinToString()) })
                add("success_action", action("dismiss", JsonObject().apply { add("success_action", toast) }))
            })
        }
    }

    /** A type 2 field "address" with one text input, "pincode": six digits, the first not 0. */
    private fun pincodeField() = JsonObject().apply {
        add("layout_config", JsonObject().apply { addProperty("snippet_type", "form_field_type_2") })
        add("data", JsonObject().apply {
            addProperty("id", "address")
            add("title", JsonObject().apply { addProperty("text", "Your area") })
            add("input_fields", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "pincode")
                    addProperty("type", "text")
                    add("data", JsonObject().apply {
                        addProperty("id", "pincode")
                        add("placeholder", JsonObject().apply { addProperty("text", "Pincode") })
                        addProperty("validation_regex", "[1-9][0-9]{5}")
                        add("error_text", JsonObject().apply { addProperty("text", "Enter a 6-digit pincode") })
                    })
                })
            })
        })
    }

    private fun action(type: String, data: JsonObject) = JsonObject().apply { addProperty("type", type); add("data", data) }

    private fun json(status: Int, body: JsonObject) = Reply(status, body.toString())
}
