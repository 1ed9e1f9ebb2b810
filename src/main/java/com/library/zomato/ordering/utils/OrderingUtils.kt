package com.library.zomato.ordering.utils

import android.content.Context

object OrderingUtils {
    /** The app's name as the device shows it; null without a context. */
    @JvmStatic
    fun getContextString(context: Context?): String? =
        context?.applicationInfo?.loadLabel(context.packageManager)?.toString()
}
