/* Stand-in server (see AppServer): login by one-time codes sent by email, and the app's languages. */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.UUID

object LoginEndpoints {
    /** A code issued to an email: when, and how many wrong tries it took. */
    class Otp(val code: String, val issuedAt: Long, var wrongTries: Int = 0)

    class User(val id: Int, val email: String, var name: String?)

    const val RETRY_SECONDS = 30
    const val MAX_WRONG_TRIES = 3
    private val random = SecureRandom()
    private val emailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    @Suppress("UNCHECKED_CAST")
    private fun <T> table(name: String): MutableMap<String, T> =
        AppServer.state.getOrPut(name) { java.util.concurrent.ConcurrentHashMap<String, T>() } as MutableMap<String, T>

    /** Codes in force, by email. */
    val otps: MutableMap<String, Otp> get() = table("login.otps")

    /** The mails the server sent: the last code each email got. */
    val outbox: MutableMap<String, String> get() = table("login.outbox")

    val users: MutableMap<String, User> get() = table("login.users")

    /** Access tokens of the sessions in force: the email each logs in. */
    val tokens: MutableMap<String, String> get() = table("login.tokens")

    /** Guest tokens issued, with the source that asked for each. */
    val guests: MutableMap<String, String> get() = table("login.guests")

    /** Verification tokens of new emails, by token. */
    val verifications: MutableMap<String, String> get() = table("login.verifications")

    /** WhatsApp consent given at sign-up, by email. */
    val consents: MutableMap<String, Boolean> get() = table("login.consents")

    /** Preference lists saved, in the order they came. */
    @Suppress("UNCHECKED_CAST")
    val savedPreferences: MutableList<String>
        get() = AppServer.state.getOrPut("login.preferences") { java.util.concurrent.CopyOnWriteArrayList<String>() } as MutableList<String>

    /** What the personal-details page asks: the dietary choice (saved at /gw/user/preferences) and WhatsApp consent. */
    private fun userDetails(token: String) = JsonObject().apply {
        fun text(s: String) = JsonObject().apply { addProperty("text", s) }
        addProperty("verification_token", token)
        add("dietary_preference", JsonObject().apply {
            add("title", text("Your food preference"))
            add("options", JsonArray().apply {
                listOf("veg" to "Vegetarian", "non_veg" to "Non-vegetarian").forEach { (value, title) ->
                    add(JsonObject().apply {
                        add("title", text(title))
                        addProperty("preference_value", value)
                        addProperty("post_body", JsonObject().apply { addProperty("type", "dietary"); addProperty("value", value) }.toString())
                    })
                }
            })
            add("loading_text", JsonArray().apply { add(text("Saving your preference")) })
            add("click_action", JsonObject().apply {
                addProperty("type", "api_call_on_tap")
                add("data", JsonObject().apply { addProperty("url", "gw/user/preferences") })
            })
        })
        add("whatsapp_consent", JsonObject().apply {
            add("title", text("Get order updates on WhatsApp"))
            add("checkbox", JsonObject().apply { addProperty("id", "whatsapp"); addProperty("is_checked", false) })
        })
    }

    /** The answer that logs [user] in with fresh tokens. */
    private fun loggedIn(user: User): Reply {
        val access = UUID.randomUUID().toString()
        table<String>("login.tokens")[access] = user.email
        return reply(200) {
            addProperty("status", "success")
            addProperty("id", user.id)
            user.name?.let { addProperty("name", it) }
            addProperty("email", user.email)
            addProperty("access_token", access)
            add("oauth_token", JsonObject().apply {
                addProperty("access_token", access)
                addProperty("refresh_token", UUID.randomUUID().toString())
                addProperty("expires_at", (System.currentTimeMillis() / 1000 + 30 * 24 * 3600).toString())
                addProperty("token_type", "Bearer")
            })
        }
    }

    private fun reply(status: Int, fill: JsonObject.() -> Unit) = Reply(status, JsonObject().apply(fill).toString())

    /** A refusal: the app reads it from the body, as it does a success. */
    private fun failed(message: String, errorType: String? = null) = reply(200) {
        addProperty("status", "failed"); addProperty("message", message); errorType?.let { addProperty("error_type", it) }
    }

    /** Issues a fresh code to [email] unless one was issued less than the retry interval ago. */
    private fun issue(email: String?, name: String?, resend: Boolean): Reply {
        val address = email?.trim()?.lowercase()
        if (address == null || !emailPattern.matches(address)) return failed("Enter a valid email", "invalid_email")
        val now = System.currentTimeMillis()
        val last = otps[address]
        if (resend && last == null) return failed("No code was sent to $address yet", "no_otp")
        if (last != null) {
            val wait = RETRY_SECONDS - (now - last.issuedAt) / 1000
            if (wait > 0) return failed("Wait ${wait}s before asking for a new code", "retry_later")
        }
        val code = String.format("%06d", random.nextInt(1_000_000))
        otps[address] = Otp(code, now)
        outbox[address] = code
        return reply(200) {
            addProperty("status", "success")
            add("meta_data", JsonObject().apply {
                (name ?: users[address]?.name)?.let { addProperty("user_name", it) }
                addProperty("disclaimer_text", "We sent a code to $address")
                addProperty("retry_interval", RETRY_SECONDS)
            })
        }
    }

    fun register() {
        AppServer.route("POST", "/gw/auth/email/otp") { r -> issue(r.form["email"], null, false) }
        AppServer.route("POST", "/gw/auth/email/otp/resend") { r -> issue(r.form["email"], null, true) }
        // Sign-up keeps the name for the account the code's check makes.
        AppServer.route("POST", "/gw/auth/signup") { r ->
            val name = r.form["name"]?.trim()
            if (name.isNullOrEmpty()) failed("Enter your name", "invalid_name")
            else issue(r.form["email"], name, false).also { table<String>("login.signup.names")[r.form["email"]!!.trim().lowercase()] = name }
        }
        // A right code logs the email's user in (making the account on its first login) and is used
        // up; a wrong one counts, and the third wrong one voids the code.
        AppServer.route("POST", "/gw/auth/email/otp/verify") { r ->
            val address = r.form["email"]?.trim()?.lowercase().orEmpty()
            val otp = otps[address]
            when {
                otp == null -> failed("Ask for a new code", "no_otp")
                otp.code != r.form["otp"]?.trim() -> {
                    otp.wrongTries++
                    if (otp.wrongTries >= MAX_WRONG_TRIES) {
                        otps.remove(address)
                        failed("Too many wrong tries. Ask for a new code", "otp_voided")
                    } else failed("Incorrect code. ${MAX_WRONG_TRIES - otp.wrongTries} tries left", "wrong_otp")
                }
                else -> {
                    otps.remove(address)
                    val signUpName = table<String>("login.signup.names").remove(address)
                    if (users[address] == null && signUpName == null) {
                        // No account and no name yet: the app asks for the details, then creates the user with this token.
                        val token = UUID.randomUUID().toString()
                        verifications[token] = address
                        reply(200) { addProperty("status", "success"); add("user_details", userDetails(token)) }
                    } else loggedIn(users.getOrPut(address) { User(users.size + 1, address, signUpName) })
                }
            }
        }
        // A verified new email becomes a user under the name given; the token is used up.
        AppServer.route("POST", "/gw/auth/user/create") { r ->
            val name = r.form["name"]?.trim()
            val address = r.form["verification_token"]?.let { verifications[it] }
            when {
                address == null -> failed("Verify your email again", "invalid_token")
                name.isNullOrEmpty() -> failed("Enter your name", "invalid_name")
                else -> {
                    verifications.remove(r.form["verification_token"])
                    val user = users.getOrPut(address) { User(users.size + 1, address, name) }
                    r.form["whatsapp_consent"]?.let { consents[address] = it.toBoolean() }
                    loggedIn(user)
                }
            }
        }
        // The dietary choice a user saves, kept as posted.
        AppServer.route("POST", "/gw/user/preferences") { r ->
            val prefs = r.json.getAsJsonArray("preferences")
            if (prefs == null) failed("No preferences", "invalid_body")
            else { savedPreferences.add(prefs.toString()); reply(200) { addProperty("status", "success") } }
        }
        // Logout ends the session of the access token given: its token stops counting as logged in.
        fun logout(r: Request) = JsonObject().apply {
            val email = r.form["access_token"]?.let { table<String>("login.tokens").remove(it) }
            addProperty("status", if (email != null) "success" else "failed")
            addProperty("message", if (email != null) "You have been logged out" else "You are not logged in")
        }
        AppServer.route("POST", "/logout.json") { r -> Reply(200, logout(r).toString()) }
        AppServer.route("POST", "/oauth/logout") { r -> Reply(200, JsonObject().apply { add("response", logout(r)) }.toString()) }
        // A guest's token: it lets the app's calls through without a user behind them.
        AppServer.route("POST", "/gw/auth/guest/token") { r ->
            val token = "guest-" + UUID.randomUUID()
            guests[token] = r.form["source"].orEmpty()
            reply(200) { addProperty("status", "success"); addProperty("access_token", token) }
        }
        AppServer.route("GET", "/gw/languages") { _ ->
            @Suppress("UNCHECKED_CAST")
            val languages = AppServer.state.getOrPut("languages") { linkedMapOf("en" to "English", "hi" to "हिंदी") } as Map<String, String>
            reply(200) {
                add("languages", JsonArray().apply {
                    languages.forEach { (code, name) -> add(JsonObject().apply { addProperty("code", code); addProperty("name", name) }) }
                })
            }
        }
    }
}
