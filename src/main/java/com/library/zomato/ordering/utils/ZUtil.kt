package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import okhttp3.FormBody
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/** Ordering helpers: request bodies, prices, sharing, the keyboard, and the bundle keys of a menu. */
object ZUtil {
    const val KEY_QUERY_PARAMS = "query_params"
    const val KEY_DEEPLINK_QUERY_PARAMS = "deeplink_query_params"
    const val KEY_SOURCE_DATA = "source_data"

    /** Keeps [token] as the access token the app's calls carry (a guest's, when login was skipped). */
    @JvmStatic
    fun saveToken(token: String?) {
        com.zomato.commons.helpers.BasePreferencesManager.putString("access_token", token)
    }

    /** A form body builder holding each non-null entry of [params]. */
    @JvmStatic
    fun getFormBodyBuilder(params: Map<String, String?>?): FormBody.Builder {
        val builder = FormBody.Builder()
        params?.forEach { (key, value) -> if (value != null) builder.add(key, value) }
        return builder
    }

    /** A price with its currency: "₹120", "₹99.50", or "120 AED" when the currency is a suffix. */
    @JvmStatic
    fun p(currency: String?, amount: Double, isCurrencySuffix: Boolean): String {
        val value = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP)
        val number = if (value.stripTrailingZeros().scale() <= 0) value.setScale(0).toPlainString() else value.toPlainString()
        val symbol = currency.orEmpty()
        return if (isCurrencySuffix) "$number $symbol".trim() else "$symbol$number"
    }

    /** Same as [p]. */
    @JvmStatic
    fun formatPrice(currency: String?, amount: Double, isCurrencySuffix: Boolean): String = p(currency, amount, isCurrencySuffix)

    /** The server's error actions are run: no setting of this app turns them off. */
    @JvmStatic
    fun isErrorActionDisabled(): Boolean = false

    /** Opens the share sheet with [text]; nothing happens without a context. */
    @JvmStatic
    fun shareText(context: Context?, text: String?) {
        context ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** Opens the share sheet with [text] and the image at [imageUrl] (sent as its link; nothing is downloaded). */
    @JvmStatic
    fun shareImage(context: Context?, text: String?, imageUrl: String?, title: String?, trackingData: List<TrackingData>?) {
        context ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        imageUrl?.takeIf { it.isNotEmpty() }?.let { send.putExtra(Intent.EXTRA_STREAM, Uri.parse(it)) }
        val chooser = Intent.createChooser(send, title)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * Saves [bitmap] as a PNG in [directory] (the files folder's images, which the app's file provider serves)
     * and opens the share sheet with it and [text] under [title]; nothing happens without a context.
     */
    @JvmStatic
    fun shareBitmap(context: Context?, bitmap: Bitmap, title: String?, directory: File, text: String, packageName: String?,
                    trackingData: List<TrackingData>?, callback: Any?) {
        context ?: return
        directory.mkdirs()
        val file = File(directory, "shared_image.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        packageName?.let { send.setPackage(it) }
        val chooser = Intent.createChooser(send, title)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** As [shareImage]; [skipCrop] keeps the image whole (no image is cropped here). */
    @JvmStatic
    fun shareTextWithImage(context: Context?, text: String?, imageUrl: String?, skipCrop: Boolean) =
        shareImage(context, text, imageUrl, null, null)

    /** [url] asking for an image [height] by [width] px (its query gains height and width). */
    @JvmStatic
    fun getResizedImageUrl(height: Int, width: Int, url: String?): String? {
        if (url.isNullOrEmpty()) return url
        return Uri.parse(url).buildUpon().appendQueryParameter("height", height.toString())
            .appendQueryParameter("width", width.toString()).build().toString()
    }

    /** Puts what the deeplink hands on to the screen it opens (its postback params) into [bundle]. */
    @JvmStatic
    fun addDeeplinkExtras(bundle: Bundle, data: DeeplinkActionData?) {
        data?.postbackParams?.takeIf { it.isNotEmpty() }?.let { bundle.putString("postback_params", it) }
    }

    @JvmStatic
    fun isUserLoggedIn(): Boolean = com.zomato.ui.android.utils.CommonLib.isUserLoggedIn()

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the login page; once logged in, [action] (what the user was doing) is carried on. */
    @JvmStatic
    fun startLoginFlow(activity: Activity?, action: com.zomato.android.zcommons.loginless.UserLoggedInAction) {
        activity ?: return
        val intent = Intent().setClassName(activity, "com.application.zomato.login.ZomatoActivity")
        intent.putExtra("logged_in_action", action.name)
        activity.startActivity(intent)
    }
}
