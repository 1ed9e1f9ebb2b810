/*
 * Turns each push into a payload, asks the presenter to show it and records the receipt along with
 * whether its channel is blocked; a new token schedules a sync task.
 */
package com.application.zomato.app.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.notification.channels.ChannelNotRegisteredException
import com.zomato.notifications.notification.parser.NotificationPayloadParser
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.workers.fcmtokensync.FCMTokenSyncTask

/**
 * Receives the app's pushes: each becomes a payload that the presenter shows and whose receipt
 * is tracked; a new token is synced to the server.
 */
class AppPushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Without registered dependencies the message is dropped before parsing.
        val dependencies = NotificationsRegistry.parserDependencies ?: return
        val payload = NotificationPayloadParser.parse(message.data)
        // A channel the provider does not know counts as blocked.
        val blocked = try {
            !dependencies.notificationChannelInfoProvider.isChannelEnabled(payload.channelId)
        } catch (e: ChannelNotRegisteredException) {
            true
        }
        // Showing does not depend on blocked, which only feeds the receipt tracking.
        dependencies.presenter?.show(payload)
        val trackId = payload.trackId
        // A missing track id is sent as "" with the flag false; an id of "abc" is sent with true.
        dependencies.presenter?.trackReceived(trackId ?: "", TrackAction.ACTION_RECEIVED.action, !trackId.isNullOrEmpty(), blocked, false)
    }

    override fun onNewToken(token: String) {
        // The token itself is not passed on; the registry's context is used, or the service's own
        // when the registry has none.
        FCMTokenSyncTask.scheduleSync(NotificationsRegistry.appContext ?: applicationContext, FCMTokenSyncTask.TokenSource.firebaseUpdate)
    }
}
