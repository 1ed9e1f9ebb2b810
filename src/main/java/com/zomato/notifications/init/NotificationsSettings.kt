/*
 * Bundles the notification module's collaborators into one immutable value, which
 * NotificationsRegistry.settings holds. The tag, tracker and legacyEnabled are read from there,
 * and legacyEnabled picks the tap route below Android 12.
 */
package com.zomato.notifications.init

import com.zomato.android.zcommons.periodictasks.PeriodicTask
import com.zomato.notifications.notification.channels.NotificationChannelSetup
import com.zomato.notifications.workers.fcmtokensync.FCMTokenUpdater

class NotificationsSettings(
    val tag: String,
    val notificationsConfig: NotificationsConfig,
    val notificationChannelManager: NotificationChannelSetup,
    val tracker: NotificationTracker,
    val legacyEnabled: Boolean,
    val fcmTokenSyncNetworkCallProvider: FCMTokenUpdater,
    val periodicSyncConfig: List<PeriodicTask>? = null,
) {
    companion object
}
