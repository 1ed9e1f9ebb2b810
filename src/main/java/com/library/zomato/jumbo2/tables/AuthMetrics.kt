/*
 * Holds one auth analytics row, such as a logout call's success or failure. The Builder exposes
 * every column as a mutable var, so callers set only what they know, and build() passes them
 * positionally to the constructor. toJson then writes each non-null column under its snake-case
 * key, because JSONObject.putOpt skips null values.
 */
package com.library.zomato.jumbo2.tables

import org.json.JSONObject

/** A row of the auth metrics table: which auth event happened, and how (oauth, reason, failure). */
class AuthMetrics(
    val eventName: EventName?,
    val oauthEnabled: Boolean?,
    val oauthLogout: Boolean?,
    val reason: String?,
    val detail: String?,
    val exceptionName: String?,
    val exceptionMessage: String?,
    val renewTokenFlowShouldLogout: Boolean?
) {
    enum class EventName {
        EVENT_USER_LOGOUT_CALL_SUCCESS,
        EVENT_USER_LOGOUT_CALL_FAILED
    }

    class Builder {
        var eventName: EventName? = null
        var oauthEnabled: Boolean? = null
        var oauthLogout: Boolean? = null
        var reason: String? = null
        var detail: String? = null
        var exceptionName: String? = null
        var exceptionMessage: String? = null
        var renewTokenFlowShouldLogout: Boolean? = null

        /**
         * Arguments are positional in constructor order, and oauthEnabled and oauthLogout share a
         * type, so swapping them would still compile.
         */
        fun build() = AuthMetrics(
            eventName, oauthEnabled, oauthLogout, reason, detail, exceptionName, exceptionMessage, renewTokenFlowShouldLogout
        )
    }

    /** The row's columns; the ones left null are not sent. */
    fun toJson(): JSONObject = JSONObject().apply {
        putOpt("event_name", eventName?.name)
        putOpt("oauth_enabled", oauthEnabled)
        putOpt("oauth_logout", oauthLogout)
        putOpt("reason", reason)
        putOpt("detail", detail)
        putOpt("exception_name", exceptionName)
        putOpt("exception_message", exceptionMessage)
        putOpt("renew_token_flow_should_logout", renewTokenFlowShouldLogout)
    }
}
