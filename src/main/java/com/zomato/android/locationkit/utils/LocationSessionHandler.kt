package com.zomato.android.locationkit.utils

import java.util.UUID

/**
 * One location session: the id the picker's and address book's events share, from
 * [createSession] until the next one.
 */
class LocationSessionHandler {
    companion object {
        @Volatile
        private var sessionId: String? = null

        @JvmStatic
        fun createSession() {
            sessionId = UUID.randomUUID().toString()
        }

        /** The current session's id, starting a session when none is open. */
        @JvmStatic
        fun getSessionId(): String = sessionId ?: UUID.randomUUID().toString().also { sessionId = it }
    }
}
