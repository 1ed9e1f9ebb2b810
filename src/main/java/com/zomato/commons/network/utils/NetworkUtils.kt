/*
 * Checks connectivity through the ConnectivityManager and builds the version values sent with
 * requests: getVersionMap feeds both the query string of getNetworkParams and the header map of
 * getDefaultHeaders. parseQueryParams reads a query string back into a map.
 */
package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import com.zomato.commons.helpers.ResourceUtils

/** Connectivity checks and the common query parameters and headers of the app's requests. */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // Without a given context the ResourceUtils context is used; no context or no
        // ConnectivityManager counts as offline.
        val cm = (context ?: ResourceUtils.context)?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = cm.activeNetwork ?: return false
        // When the active network has no capabilities, the older NetworkInfo connected flag
        // decides.
        val capabilities = cm.getNetworkCapabilities(network) ?: return cm.activeNetworkInfo?.isConnected == true
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(null)

    @JvmStatic
    fun isNetworkConnected(): Boolean = isNetworkAvailable(null)

    /** The app and OS version, sent with every request. */
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        val context = ResourceUtils.context
        val versionName = try {
            context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        } catch (e: Exception) {
            null
        }
        map["app_version"] = versionName ?: ""
        // The SDK level as a number, for example "33", not a release name.
        map["android_version"] = Build.VERSION.SDK_INT.toString()
        return map
    }

    /** The version map as query parameters, each as "&key=value". */
    @JvmStatic
    fun getNetworkParams(): String =
        getVersionMap().entries.joinToString("") { "&" + it.key + "=" + Uri.encode(it.value) }

    /**
     * Same string as getNetworkParams, e.g. "&app_version=1.2&android_version=33"; entry order
     * follows HashMap iteration, and keys are not encoded.
     */
    @JvmStatic
    fun getUrlParams(): String = getNetworkParams()

    @JvmStatic
    fun getDefaultHeaders(): HashMap<String, String> = getVersionMap()

    /** The parameters of a query string "a=1&b=2" (with or without a leading "?"). */
    @JvmStatic
    fun parseQueryParams(query: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (query.isNullOrEmpty()) return map
        // Empty pieces, as in "a=1&&b=2", are skipped, and a repeated key keeps its last value.
        query.removePrefix("?").split("&").forEach { pair ->
            if (pair.isEmpty()) return@forEach
            // Only the first '=' splits, so "a=b=c" gives a = "b=c"; a piece with no '=', such as
            // "flag", maps to "".
            val index = pair.indexOf('=')
            if (index < 0) {
                map[Uri.decode(pair)] = ""
            } else {
                map[Uri.decode(pair.substring(0, index))] = Uri.decode(pair.substring(index + 1))
            }
        }
        return map
    }

    @JvmStatic
    fun getQueryMap(query: String?): HashMap<String, String> = parseQueryParams(query)
}
