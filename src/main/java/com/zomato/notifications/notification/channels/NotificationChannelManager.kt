/*
 * Registers the provider's channels with the system and answers channel queries. createChannels
 * converts each AppNotificationChannel, maps its importance and applies the config's sound and
 * vibration for that id. It then registers all the channels in one batch, and refreshChannels just
 * repeats this. isChannelEnabled reads the live system channel on API 26+ and otherwise falls back
 * to the app-wide notification switch.
 */
package com.zomato.notifications.notification.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import androidx.appcompat.app.x
import androidx.appcompat.widget.e0
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.e_2
import com.zomato.notifications.init.NotificationsConfig
import com.zomato.notifications.notification.channels.AppNotificationChannel.Importance
import java.util.ArrayList

class NotificationChannelManager(
    val appContext: Context,
    val notificationChannelProvider: ChannelProvider,
    val notificationsConfig: NotificationsConfig
) : NotificationChannelSetup, ChannelInfoProvider {
    override fun createChannels() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = ArrayList<NotificationChannel>()
            val audioAttributes =
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

            // Any importance outside the four mapped values throws before registration, so none of
            // the channels in the batch are created.
            notificationChannelProvider.getChannels().forEach { appNotificationChannel ->
                val importance = appNotificationChannel.importance.run {
                    when {
                        Importance.IMPORTANCE_DEFAULT == this -> NotificationManager.IMPORTANCE_DEFAULT
                        Importance.IMPORTANCE_MIN == this -> NotificationManager.IMPORTANCE_MIN
                        Importance.IMPORTANCE_HIGH == this -> NotificationManager.IMPORTANCE_HIGH
                        Importance.IMPORTANCE_LOW == this -> NotificationManager.IMPORTANCE_LOW
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                x.t()
                val notificationChannel =
                    e0.e(
                        appNotificationChannel.id, appNotificationChannel.name, importance
                    ).apply {
                        description = appNotificationChannel.description
                        // A null sound or vibration pattern from the config leaves that channel
                        // attribute unset.
                        notificationsConfig.getSoundUri(id)?.let { setSound(it, audioAttributes) }
                        notificationsConfig.getVibrationPattern(id)?.let { vibrationPattern = it }
                    }

                channels.add(notificationChannel)
            }

            val notificationManager =
                e_2.c(appContext) as NotificationManager

            notificationManager.createNotificationChannels(channels)
        }
    }

    /**
     * The system updates only the name and description of a channel that already exists, so
     * importance, sound and vibration changes made here do not reach it.
     */
    override fun refreshChannels() {
        createChannels()
    }

    @Throws(ChannelNotRegisteredException::class)
    override fun isChannelEnabled(id: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                e_2.c(appContext) as NotificationManager

            // A channel the user switched off has IMPORTANCE_NONE. An id never registered gives
            // null and becomes ChannelNotRegisteredException, so channels must be created before
            // querying.
            notificationManager.getNotificationChannel(id)?.run {
                importance != NotificationManager.IMPORTANCE_NONE
            } ?: run {
                throw ChannelNotRegisteredException(id)
            }
        } else {
            // Below API 26 the id is ignored and the app-wide switch decides.
            NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        }
    }

    override fun getDefaultChannelId(): String {
        return notificationChannelProvider.defaultChannel.id
    }

    /**
     * Returns itself, since this class is both the setup and the manager.
     */
    override fun getManager(): NotificationChannelManager = this
}
