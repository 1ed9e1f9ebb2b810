/* Stand-in server (see AppServer): push tracking and the devices' push tokens. */
package server

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

object NotificationsEndpoints {

    /** Each tracked event as notification id to action ("received", "clicked"), oldest first. */
    @Suppress("UNCHECKED_CAST")
    val tracked: MutableList<Pair<String, String>>
        get() = AppServer.state.getOrPut("notifications.tracked") { CopyOnWriteArrayList<Pair<String, String>>() } as MutableList<Pair<String, String>>

    /** The last push token the app synced, or null. */
    val token: String? get() = AppServer.state["notifications.token"] as? String

    private fun status(ok: Boolean, message: String? = null) = Reply(if (ok) 200 else 400, JsonObject().apply {
        addProperty("status", if (ok) "success" else "failed")
        message?.let { addProperty("message", it) }
    }.toString())

    fun register() {
        // A track event needs the notification's id and an action.
        AppServer.route("POST", "/notifications/track") { r ->
            val id = r.form["notification_id"]
            val action = r.form["action"]
            if (id.isNullOrEmpty() || action.isNullOrEmpty()) return@route status(false, "no notification_id or action")
            tracked += id to action
            status(true)
        }
        // A blank token is refused; a new one replaces the old.
        AppServer.route("POST", "/notifications/fcm-token") { r ->
            val token = r.form["token"]
            if (token.isNullOrBlank()) return@route status(false, "no token")
            AppServer.state["notifications.token"] = token
            status(true)
        }
    }
}
