/*
 * Supplies the app's channel definitions and the one treated as default.
 */
package com.zomato.notifications.notification.channels

import java.util.ArrayList

interface ChannelProvider {
    fun getChannels(): ArrayList<AppNotificationChannel>
    val defaultChannel: AppNotificationChannel
}
