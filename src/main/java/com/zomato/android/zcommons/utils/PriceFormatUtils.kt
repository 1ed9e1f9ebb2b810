package com.zomato.android.zcommons.utils

/** Amounts as the pages show them: two decimals, none when the amount is whole. */
object PriceFormatUtils {
    @JvmStatic
    fun format(amount: Double): String =
        if (amount == Math.floor(amount) && !amount.isInfinite()) amount.toLong().toString() else String.format("%.2f", amount)
}
