package com.library.zomato.jumbo2.pref

import com.zomato.commons.helpers.BasePreferencesManager
import java.util.UUID

/** Jumbo's own settings: the analytics session id, made once and kept. */
object JumboPreferenceManager {

    private const val SESSION_ID = "jumbo_session_id"

    @JvmStatic
    fun getSessionIdFromPref(): String {
        val stored = BasePreferencesManager.getString(SESSION_ID, null)
        if (!stored.isNullOrEmpty()) return stored
        val id = UUID.randomUUID().toString()
        BasePreferencesManager.putString(SESSION_ID, id)
        return id
    }
}
