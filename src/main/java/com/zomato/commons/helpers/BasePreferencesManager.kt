package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, kept in one SharedPreferences file of the application.
 * putInt and putLong take the value first and the key second, as their callers pass them.
 */
object BasePreferencesManager {

    const val PREFS_NAME = "application_settings"

    @get:JvmStatic
    val sharedPreferences: SharedPreferences
        get() = ResourceUtils.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String?, defaultValue: String?): String? = sharedPreferences.getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String?, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getInt(key: String?, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(value: Int, key: String?) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getLong(key: String?, defaultValue: Long): Long = sharedPreferences.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(value: Long, key: String?) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String?) {
        sharedPreferences.edit().remove(key).apply()
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    @JvmStatic
    fun getUserId(): Int = getInt("uid", 0)

    @JvmStatic
    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
