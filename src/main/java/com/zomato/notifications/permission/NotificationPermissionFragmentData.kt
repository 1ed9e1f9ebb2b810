package com.zomato.notifications.permission

import java.io.Serializable

/** What the notification permission dialog says. */
class NotificationPermissionFragmentData(val title: String?) : Serializable
