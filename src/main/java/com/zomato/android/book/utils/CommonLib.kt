package com.zomato.android.book.utils

import com.zomato.commons.network.utils.NetworkUtils

object CommonLib {
    /** The app's version parameters, each as "&key=value", for a URL the book kit builds itself. */
    @JvmStatic
    val baseUrlParams: String get() = NetworkUtils.getNetworkParams()
}
