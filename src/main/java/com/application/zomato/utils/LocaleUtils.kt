package com.application.zomato.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale

/**
 * The app's language: the one chosen (kept as the "app_language" preference, as the language
 * sheet keeps it) or else the default locale's, and the device's own.
 */
object LocaleUtils {
    private const val KEY_APP_LANGUAGE = "app_language"

    @JvmStatic
    fun getAppLanguage(): String =
        BasePreferencesManager.getString(KEY_APP_LANGUAGE, "").orEmpty().ifEmpty { Locale.getDefault().language }

    @JvmStatic
    fun getSystemLanguage(context: Context): String = Resources.getSystem().configuration.locales[0].language

    /** Keeps [language] as the app's and applies it to the context's resources; a null language changes nothing. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun saveLocale(context: Context, language: String?) {
        if (language.isNullOrEmpty()) return
        BasePreferencesManager.putString(KEY_APP_LANGUAGE, language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** The page the language choice is tracked from. */
    @JvmStatic
    fun pageSource(): String = "choose_language"

    @JvmStatic
    fun pageName(activity: Activity): String = activity.javaClass.simpleName
}
