package com.zomato.zdatakit.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.utils.NetworkUtils

/** Activity checks, deeplinks, toasts and the clipboard. */
object Utils {

    /** True when there is no activity to show anything on: null, finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** True when the activity can no longer take part in a flow (see [isActivityInvalid]). */
    @JvmStatic
    fun isEarthquakeRelatedIssueHappened(activity: Activity?): Boolean = isActivityInvalid(activity)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    /** Opens [url] (an app deeplink or a web link) with the given extras. */
    @JvmStatic
    fun openDeeplink(context: Context?, url: String?, extras: Bundle?) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            CommonsLogger.logException(e)
        }
    }

    @JvmStatic
    fun openLink(context: Context?, url: String?, extras: Bundle?) = openDeeplink(context, url, extras)

    @JvmStatic
    fun showToast(context: Context?, text: String?, duration: Int?) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, duration ?: Toast.LENGTH_SHORT).show()
    }

    /** Copies [text] to the clipboard and confirms it with [toastMessage]. */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?, toastMessage: String?) {
        if (context == null || text == null) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        showToast(context, toastMessage, null)
    }
}
