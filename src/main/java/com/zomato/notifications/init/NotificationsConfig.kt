/*
 * Defines the callbacks the notification code calls into. It builds intents for taps, maps action
 * keys to Gson target types, supplies per-channel sound and vibration, ensures channels exist, and
 * receives hooks as a payload is received, shown, displayed and tracked. Through
 * ChannelIterableSource it also supplies channel iteration, which NotificationBuilder re-exposes
 * by delegating to this config.
 */
package com.zomato.notifications.init

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.notification.parser.ChannelIterableSource
import java.lang.reflect.Type

interface NotificationsConfig : ChannelIterableSource {
    fun createContentIntent(notificationPayload: NotificationPayload): Intent

    fun createIntent(
        actionProperties: Bundle?,
        serializable: String?,
    ): Intent

    fun ensureChannels()

    /**
     * A null result makes NotificationActionJsonDeserializer return null for that action key
     * without reading its JSON.
     */
    fun getDataType(action: String): Type?

    val defaultChannelId: String

    /**
     * NotificationChannelManager and NotificationBuilder both look this up by channel id; null
     * leaves the sound unset.
     */
    fun getSoundUri(channelId: String): Uri?

    fun getVibrationPattern(channelId: String): LongArray?

    fun handleAction(
        context: Context,
        notificationAction: NotificationAction,
    )

    fun logNotificationError(msg: String)

    fun onConfigChanged()

    fun onNotificationDisplayed(notificationPayload: NotificationPayload)

    fun onNotificationShown(notificationPayload: NotificationPayload)

    fun onNotificationTracked(
        notificationId: String,
        trackAction: String?,
        isBlocked: Boolean,
        isTrackAllowed: Boolean,
    )

    fun onPayloadReceived(notificationPayload: NotificationPayload)

    fun shouldDisplay(notificationPayload: NotificationPayload): Boolean?

    class Constant {
        companion object
    }
}
