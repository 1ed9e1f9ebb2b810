/* Stand-in server (see AppServer): the 2FA update of the user's email or phone, and the generic profile form (its values kept in form). A started update gets a hash; an OTP is "sent" to the new contact (kept in sentOtps, as no mail or SMS can go out) under a new hash; the right OTP makes the new contact the user's. */
package server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

object ProfileEndpoints {

    /** A 2FA step: the contact kind it updates and, once an OTP went out, the new contact and its OTP. */
    class Step(val entity: String, val contact: String? = null, val otp: String? = null)

    @Suppress("UNCHECKED_CAST")
    private val steps: MutableMap<String, Step>
        get() = AppServer.state.getOrPut("profile.2fa.steps") { ConcurrentHashMap<String, Step>() } as MutableMap<String, Step>

    /** The OTPs sent, by contact. */
    @Suppress("UNCHECKED_CAST")
    val sentOtps: MutableMap<String, String>
        get() = AppServer.state.getOrPut("profile.2fa.otps") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    /** The user's verified contacts, by kind ("email", "phone"). */
    @Suppress("UNCHECKED_CAST")
    val contacts: MutableMap<String, String>
        get() = AppServer.state.getOrPut("profile.contacts") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    private val counter: AtomicInteger
        get() = AppServer.state.getOrPut("profile.2fa.counter") { AtomicInteger() } as AtomicInteger

    /** The generic profile form's values: "checked" (its check box) and "photo" (whether the user has one). */
    @Suppress("UNCHECKED_CAST")
    val form: MutableMap<String, Boolean>
        get() = AppServer.state.getOrPut("profile.form") { ConcurrentHashMap(mapOf("checked" to false, "photo" to true)) } as MutableMap<String, Boolean>

    private fun formReply() = Reply(200, JsonObject().apply {
        addProperty("status", "success")
        add("response", JsonObject().apply {
            addProperty("title", "Edit profile")
            addProperty("checkbox_text", "Show my profile to other users")
            addProperty("checked", form["checked"])
        })
    }.toString())

    private fun failed(message: String) = Reply(200, JsonObject().apply {
        addProperty("status", "failed"); addProperty("message", message)
    }.toString())

    private fun text(value: String) = JsonObject().apply { addProperty("text", value) }

    fun register() {
        AppServer.route("POST", "/user/2fa/verify") { r ->
            val entity = r.form["entity"]
            if (entity != "email" && entity != "phone") return@route failed("Nothing to update")
            val hash = "h${counter.incrementAndGet()}"
            steps[hash] = Step(entity)
            Reply(200, JsonObject().apply {
                add("header", JsonObject().apply { add("title", text("Update $entity")) })
                add("title", text(if (entity == "email") "Enter your new email" else "Enter your new phone number"))
                add("button", text("Send OTP"))
                add("results", JsonObject().apply { addProperty("entity", entity); addProperty("hash", hash) })
            }.toString())
        }
        AppServer.route("POST", "/user/2fa/send_otp") { r ->
            val step = steps[r.form["hash"].orEmpty()] ?: return@route failed("Session expired")
            val contact = when (step.entity) {
                "email" -> r.form["email"]?.takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) }
                else -> r.form["phone"]?.takeIf { it.isNotEmpty() && it.all(Char::isDigit) }
                    ?.let { "+${r.form["isd_code"] ?: "91"} $it" }
            } ?: return@route failed("Invalid ${step.entity}")
            val otp = "%04d".format(Random.nextInt(10000))
            val hash = "h${counter.incrementAndGet()}"
            steps[hash] = Step(step.entity, contact, otp)
            sentOtps[contact] = otp
            Reply(200, JsonObject().apply {
                addProperty("status", "success")
                add("sfa_results", JsonObject().apply { addProperty("hash", hash) })
            }.toString())
        }
        AppServer.route("POST", "/user/2fa/verify_otp") { r ->
            val step = steps[r.form["hash"].orEmpty()]?.takeIf { it.otp != null } ?: return@route failed("Session expired")
            if (r.form["otp"] != step.otp) return@route failed("Incorrect OTP")
            contacts[step.entity] = step.contact!!
            steps.remove(r.form["hash"])
            Reply(200, JsonObject().apply { addProperty("status", "success") }.toString())
        }
        AppServer.route("POST", "/user/generic_form") { _ -> formReply() }
        AppServer.route("POST", "/user/generic_form/save") { r ->
            r.form["checked"]?.let { form["checked"] = it.toBoolean() }
            if (r.form["remove_photo"] == "1") form["photo"] = false
            formReply()
        }
    }
}
