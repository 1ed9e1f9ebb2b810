/*
 * Declares the two notification channels the kit creates, a general one at default importance and
 * an orders one at high importance.
 */
package com.application.zomato.app.notifications

import com.zomato.notifications.notification.channels.AppNotificationChannel
import com.zomato.notifications.notification.channels.AppNotificationChannel.Importance
import com.zomato.notifications.notification.channels.ChannelProvider

/** The app's notification channels: general news and, louder, the state of placed orders. */
class AppChannelProvider : ChannelProvider {

    /**
     * Listed first in getChannels; its id is also what the notifications config reports as the
     * default channel.
     */
    override val defaultChannel = AppNotificationChannel(DEFAULT_CHANNEL_ID, "General", "Offers and news", Importance.IMPORTANCE_DEFAULT)

    override fun getChannels(): ArrayList<AppNotificationChannel> = arrayListOf(
        defaultChannel,
        AppNotificationChannel(ORDERS_CHANNEL_ID, "Orders", "Updates on your orders", Importance.IMPORTANCE_HIGH),
    )

    companion object {
        const val DEFAULT_CHANNEL_ID = "general"
        const val ORDERS_CHANNEL_ID = "orders"
    }
}
