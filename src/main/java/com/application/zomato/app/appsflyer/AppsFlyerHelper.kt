package com.application.zomato.app.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import java.net.URI

/** The app's side of AppsFlyer attribution. */
object AppsFlyerHelper {

    /** Hands a deep link that opened the app to AppsFlyer, which attributes the install or open to it. */
    @JvmStatic
    fun handleDeepLink(context: Context, url: String) {
        AppsFlyerLib.getInstance().performOnAppAttribution(context, URI.create(url))
    }
}
