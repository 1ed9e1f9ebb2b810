package com.application.zomato.app

import android.os.Build
import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/** The app's Jumbo sender: the header's details, and the app's own (version, platform, OS, device) for debug requests. */
class AppJumboTracker : Jumbo.Config() {

    fun getAppInfo(): JSONObject = JSONObject()
        .put("app_version", appVersion)
        .put("platform", platform)
        .put("os_version", Build.VERSION.SDK_INT)
        .put("device", Build.MODEL)
}
