package com.library.zomato.ordering.utils

import okhttp3.FormBody
import java.math.BigDecimal
import java.math.RoundingMode

/** Ordering helpers: request bodies and prices. */
object ZUtil {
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
}
