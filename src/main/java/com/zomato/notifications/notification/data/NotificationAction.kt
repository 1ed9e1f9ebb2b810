package com.zomato.notifications.notification.data

import java.io.Serializable

/**
 * A button of a notification: its text and the app's actions for a tap, each parsed to the type
 * the config registers for its key ("click_action", "secondary_click_action").
 */
class NotificationAction(
    val title: String?,
    val clickAction: Any?,
    val secondaryClickAction: Any?,
) : Serializable
