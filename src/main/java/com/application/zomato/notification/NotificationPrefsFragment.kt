package com.application.zomato.notification

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The notification settings page: which kinds of notification the user wants ([preferences], a
 * kind to on or off). Its save button stores them in the app's notification settings.
 */
class NotificationPrefsFragment : Fragment() {

    val preferences = LinkedHashMap<String, Boolean>()

    /** The save button was tapped: the preferences as they stand now are stored. */
    fun handleButtonClick() {
        val store = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) ?: return
        val editor = store.edit()
        for ((kind, enabled) in preferences) editor.putBoolean(kind, enabled)
        editor.apply()
    }

    companion object {
        const val PREFS_NAME = "notification_prefs"
    }
}
