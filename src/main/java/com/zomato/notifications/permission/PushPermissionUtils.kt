package com.zomato.notifications.permission

import androidx.core.app.NotificationManagerCompat
import com.zomato.notifications.NotificationsRegistry

object PushPermissionUtils {
    /** True when the user has turned the app's notifications off (or the permission is not granted). */
    @JvmStatic
    fun areNotificationsDisabled(): Boolean {
        val context = NotificationsRegistry.appContext ?: return false
        return !NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
