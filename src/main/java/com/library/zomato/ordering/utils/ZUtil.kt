package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import okhttp3.FormBody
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

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
