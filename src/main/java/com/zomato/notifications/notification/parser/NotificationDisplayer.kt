/*
 * Declares the display side held by ParserDependencies: forwarding payloads, posting
 * notifications, cancelling by id and reporting receipt. It inherits channel iteration from
 * ChannelIterableSource.
 */
package com.zomato.notifications.notification.parser

import com.zomato.notifications.notification.data.NotificationPayload

interface NotificationDisplayer : ChannelIterableSource {
    fun show(notification: NotificationPayload)
    fun cancel(id: Int)
    fun displayNotification(notificationPayload: NotificationPayload): Boolean
    fun trackReceived(
        notificationID: String,
        trackAction: String?,
        trackAllowed: Boolean,
        isBlocked: Boolean,
        isSticky: Boolean
    )
}
