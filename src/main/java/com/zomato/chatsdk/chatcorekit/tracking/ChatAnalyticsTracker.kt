package com.zomato.chatsdk.chatcorekit.tracking

import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.logging.CommonsLogger
import org.json.JSONObject

/** The chat SDK's events and errors, as rows of its analytics table. */
object ChatAnalyticsTracker {
    const val TABLE = "chat_sdk_events"

    /** An event with no details. */
    fun track(ename: String) = trackEvent(ename, null)

    fun trackEvent(ename: String, map: Map<String, String>?) {
        val row = JSONObject().put("ename", ename)
        map?.forEach { (k, v) -> row.put(k, v) }
        Jumbo.sendEvent(TABLE, null, row)
    }

    /** Logged always; sent as an event with its fatality too. */
    fun trackException(e: Throwable, isFatal: Boolean) {
        CommonsLogger.logException(e)
        trackEvent("chat_sdk_exception", hashMapOf("message" to e.toString(), "is_fatal" to isFatal.toString()))
    }

    /** A tap or an impression on a chat view; [logToHost] also hands it to the host's communicator. */
    fun trackUiEvent(id: String?, uiType: UI_TYPE, uiEventType: UI_EVENT_TYPE, logToHost: Boolean) {
        trackEvent("chat_sdk_ui_event", hashMapOf("id" to id.orEmpty(), "ui_type" to uiType.name, "ui_event_type" to uiEventType.name))
        if (logToHost) ChatSdk.getCommunicator().logUiEvent(id, uiType.name, uiEventType.name)
    }

    /**
     * The static form the shared dispatchers call: [defaults] marks the arguments left out; [detail]
     * is the event's map, or one value (such as an action type), sent as "var1"; the last two are
     * read by no event.
     */
    @Suppress("UNCHECKED_CAST")
    fun trackEvent(ename: String, detail: Any?, extra1: Any?, extra2: Any?, defaults: Int) = when (detail) {
        null -> trackEvent(ename, null)
        is HashMap<*, *> -> trackEvent(ename, (detail as HashMap<String, String>).takeIf { defaults and 2 == 0 })
        else -> trackEvent(ename, hashMapOf("var1" to detail.toString()))
    }
}
