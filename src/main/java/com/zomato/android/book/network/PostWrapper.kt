/*
 * Posts a form body synchronously through the shared request executor, after tagging the URL with
 * app, locale and device parameters. Any exception yields null instead of propagating, so callers
 * must treat a null result as a failed request.
 */
package com.zomato.android.book.network

import com.zomato.android.book.utils.CommonLib
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.RequestExecutor
import com.zomato.commons.network.RequestHeaderHelper
import kotlin.reflect.q
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

object PostWrapper {
    @JvmStatic
    fun sendPost(url: String, formBody: FormBody): Response? {
        var urlToBeUsed = url
        // A URL that already carries &uuid= counts as tagged and is used unchanged, so the
        // parameters are never appended twice.
        if (!url.contains("&uuid=")) {
            val sb = StringBuilder()
            sb.append(url)
            val model = BasePreferencesManager.getString("app_id", "")
            val language = Locale.getDefault().language
            val deviceLanguage = Locale.getDefault().language
            val deviceCountry = Locale.getDefault().country
            // Map the device locale to the language code expected by the server
            var lang = language
            // Only Portuguese is split by country: pt_PT keeps pt and pt_BR becomes por. The
            // legacy code in becomes id, and Chilean Spanish becomes es_cl. Every other language
            // code, for example fr, passes through unchanged.
            if (language.equals("pt", ignoreCase = true) && deviceCountry.equals(
                    "PT",
                    ignoreCase = true
                )
            ) {
                lang = "pt"
            } else if (language.equals("pt", ignoreCase = true) && deviceCountry.equals(
                    "BR",
                    ignoreCase = true
                )
            ) {
                lang = "por"
            } else if (language.equals("in", ignoreCase = true)) {
                lang = "id"
            } else if (language.equals("es", ignoreCase = true) && deviceCountry.equals("CL", true)) {
                lang = "es_cl"
            } else if (language.equals("cs", ignoreCase = true)) {
                lang = "cs"
            } else if (language.equals("sk", ignoreCase = true)) {
                lang = "sk"
            } else if (language.equals("pl", ignoreCase = true)) {
                lang = "pl"
            } else if (language.equals("it", ignoreCase = true)) {
                lang = "it"
            }
            // lang carries the mapped code, while android_language and android_country report the
            // raw locale, so pt_BR gives lang=por&android_language=pt&android_country=BR.
            sb.append("${CommonLib.baseUrlParams}&uuid=$model&lang=$lang&android_language=$deviceLanguage&android_country=$deviceCountry")
            urlToBeUsed = sb.toString()
        }
        val build = Request.Builder()
        build.url(urlToBeUsed)
        // Reading the lateinit communicator fails fast when the network layer is not initialised
        q.g
        RequestHeaderHelper.addHeaders(build, "Zomato")
        build.post(formBody)
        val request = build.build()
        return try {
            q.g
            RequestExecutor.execute(request, "Zomato")
        } catch (ex: Exception) {
            ex.toString()
            CommonLib.baseUrlParams
            // The exception is logged before null is returned, so a failure leaves a trace even
            // though the caller only sees null.
            CommonsLogger.logException(ex)
            null
        }
    }
}
