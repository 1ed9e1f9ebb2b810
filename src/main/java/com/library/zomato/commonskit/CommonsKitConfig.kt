package com.library.zomato.commonskit

import android.os.Build
import com.zomato.commons.helpers.ResourceUtils

/** Facts about the installed app that the commons kit reports. */
object CommonsKitConfig {

    /** The installed app's version code, 0 when it can't be read. */
    @JvmStatic
    fun getAppVersionCode(): Int {
        val context = ResourceUtils.context ?: return 0
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: Exception) {
            0
        }
    }
}
