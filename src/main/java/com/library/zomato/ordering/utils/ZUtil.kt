package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import okhttp3.FormBody
import java.math.BigDecimal
import java.math.RoundingMode

/** Ordering helpers: prices, sharing, form bodies, the keyboard, and the bundle keys of a menu. */
object ZUtil {
    const val KEY_QUERY_PARAMS = "query_params"
    const val KEY_DEEPLINK_QUERY_PARAMS = "deeplink_query_params"
    const val KEY_SOURCE_DATA = "source_data"

    /** The server's error actions are run: no setting of this app turns them off. */
    @JvmStatic
    fun isErrorActionDisabled(): Boolean = false

    /**
     * A price with its currency in front, or after it (with a space) when [isCurrencySuffix]:
     * whole amounts show no decimals, others two ("₹120", "₹99.50", "120 AED").
     */
    @JvmStatic
    fun formatPrice(currency: String?, price: Double, isCurrencySuffix: Boolean): String {
        val amount = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP)
        val text = if (amount.stripTrailingZeros().scale() <= 0) amount.setScale(0).toPlainString() else amount.toPlainString()
        val unit = currency.orEmpty()
        return if (isCurrencySuffix) "$text $unit".trimEnd() else unit + text
    }

    @JvmStatic
    fun p(currency: String?, price: Double, isCurrencySuffix: Boolean): String = formatPrice(currency, price, isCurrencySuffix)

    /** A form body builder holding every entry of [params]; null values are sent empty. */
    @JvmStatic
    fun getFormBodyBuilder(params: Map<String, String?>?): FormBody.Builder {
        val builder = FormBody.Builder()
        params?.forEach { (key, value) -> builder.add(key, value ?: "") }
        return builder
    }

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
