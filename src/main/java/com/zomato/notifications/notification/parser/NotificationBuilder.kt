/*
 * Turns a NotificationPayload into a posted system notification and reports its receipt for
 * tracking. show only hands the payload to the config. displayNotification loads the icon and
 * picture bitmaps and builds the tap PendingIntent, either straight to an activity or through
 * NotificationClickTrackBroadcastReceiver. It adds up to three buttons routed through
 * NotificationActionClickTrackBroadcastReceiver and posts under the payload id. trackReceived
 * stores the blocked state, makes the track call, and schedules a later track when that call does
 * not succeed.
 */
package com.zomato.notifications.notification.parser

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.init.NotificationsConfig
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.services.track.NotificationActionClickTrackBroadcastReceiver
import com.zomato.notifications.services.track.NotificationClickTrackBroadcastReceiver
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.services.track.TrackNotificationHelper
import com.zomato.notifications.utils.PayloadUtils
import com.zomato.zimageloader.ZImageLoader
import java.util.HashMap
import java.util.Objects

class NotificationBuilder(val context: Context, val config: NotificationsConfig) :
    NotificationDisplayer, ChannelIterableSource by config {

    /**
     * The same manager posts in displayNotification and cancels here, so cancel takes the payload
     * id given to notify.
     */
    val notificationManager = NotificationManagerCompat.from(context)

    override fun show(notification: NotificationPayload) {
        // Nothing is posted here; the payload only goes to config.onPayloadReceived.
        config.onPayloadReceived(notification)
    }

    override fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    /**
     * The notification is posted in every path that does not throw. The result is true only when
     * the big picture loaded, so false does not mean failure.
     */
    override fun displayNotification(notificationPayload: NotificationPayload): Boolean {
        val smallIconUrl = notificationPayload.iconUrl

        // An empty or null icon URL falls back to the launcher mipmap. An OutOfMemoryError while
        // loading the URL is reported and leaves no large icon.
        @Suppress("DEPRECATION")
        val smallIconBitmap =
            if (TextUtils.isEmpty(smallIconUrl)) {
                config.ensureChannels()
                val resources = context.resources
                config.ensureChannels()
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            } else {
                try {
                    ZImageLoader.loadBitmap(smallIconUrl)
                } catch (e: OutOfMemoryError) {
                    NotificationsRegistry.tracker?.trackException(e)
                    null
                }
            }

        val bigIconUrl = notificationPayload.imageUrl

        @Suppress("DEPRECATION")
        val bigIconBitmap =
            if (!TextUtils.isEmpty(bigIconUrl)) {
                try {
                    ZImageLoader.loadBitmap(bigIconUrl)
                } catch (e: OutOfMemoryError) {
                    NotificationsRegistry.tracker?.trackException(e)
                    null
                }
            } else {
                null
            }

        val notificationChannelId = notificationPayload.channelId

        // The payload's channel id is used as given; on API 26+ the system does not show a
        // notification posted to a channel that was never created.
        val notificationBuilder =
            NotificationCompat.Builder(context, notificationChannelId).apply {
                // Content title and text
                setContentTitle(
                    if (TextUtils.isEmpty(notificationPayload.title)) {
                        // An empty title falls back to the app's label.
                        context.applicationInfo.loadLabel(context.packageManager)
                    } else {
                        notificationPayload.title
                    }
                )

                setContentText(notificationPayload.message)

                // This hook runs while the builder is still being filled, before any PendingIntent
                // exists.
                config.onNotificationShown(notificationPayload)

                // The status-bar icon
                setSmallIcon(R.drawable.notification_icon)

                // Before Android 12 the settings decide whether a tap opens the activity directly
                // or goes through the click tracking receiver
                val useDirectActivity =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        // A null settings counts as legacy enabled. For example, on API 30 with
                        // legacyEnabled false the broadcast route is taken, while on API 31+ the
                        // activity route is always used. From Android 12 an activity may not be
                        // started from a receiver reached by a notification tap.
                        NotificationsRegistry.settings?.legacyEnabled ?: true
                    } else {
                        true
                    }

                val extras = notificationPayload.trackExtras
                val notificationId = notificationPayload.id
                val pendingIntent =
                    if (useDirectActivity) {
                        // The notification id is the request code, which keeps the PendingIntents
                        // of different notifications apart. FLAG_ONE_SHOT allows one use, and
                        // FLAG_IMMUTABLE exists only from API 23.
                        PendingIntent.getActivity(
                            context,
                            notificationId,
                            config.createContentIntent(notificationPayload),
                            PendingIntent.FLAG_ONE_SHOT or
                                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    PendingIntent.FLAG_IMMUTABLE
                                } else {
                                    0
                                })
                        )
                    } else {
                        // The broadcast route wraps the real intent. Action properties become its
                        // extras, track_extras is added only for a non-empty map, and track_id is
                        // added with an empty string when absent.
                        val bundle =
                            CollectionUtils.toBundle(notificationPayload.actionProperties)

                        val notificationIntent =
                            config.createIntent(bundle, notificationPayload.intentData)

                        (notificationIntent.extras ?: Bundle()).run {
                            // extras is the payload's trackExtras local, not a Bundle member.
                            extras?.let {
                                if (it.isNotEmpty()) {
                                    putString(
                                        "track_extras",
                                        PayloadUtils.serializeMap(
                                            it
                                        )
                                    )
                                }
                            }
                            // When the intent had no extras this bundle is a new, detached one, so
                            // the edits are written back with replaceExtras.
                            putString(TRACK_ID, notificationPayload.trackId ?: "")
                            notificationIntent.replaceExtras(this)
                        }

                        val internalIntent =
                            Intent(context, NotificationClickTrackBroadcastReceiver::class.java)

                        // The receiver finds the real intent under the standard EXTRA_INTENT key.
                        internalIntent.putExtra("android.intent.extra.INTENT", notificationIntent)

                        PendingIntent.getBroadcast(
                            context,
                            notificationId,
                            internalIntent,
                            PendingIntent.FLAG_ONE_SHOT or
                                (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0 else PendingIntent.FLAG_IMMUTABLE)
                        )
                    }

                // Intent fired when the notification is tapped
                setContentIntent(pendingIntent)

                // Tapping dismisses the notification, and re-posting the same id does not sound or
                // vibrate again.
                setAutoCancel(true)
                setOnlyAlertOnce(true)

                // Slots 1 to 3 feed the button request codes so the three PendingIntents differ. A
                // null action adds no button, and later buttons move up to fill the gap.
                addActionButton(
                    this,
                    notificationPayload.primaryAction,
                    notificationId,
                    1
                )
                addActionButton(
                    this,
                    notificationPayload.secondaryAction,
                    notificationId,
                    2
                )
                addActionButton(
                    this,
                    notificationPayload.tertiaryAction,
                    notificationId,
                    3
                )

                // Ticker text
                val ticker = notificationPayload.ticker
                // A null, empty or whitespace-only ticker is skipped.
                if (ticker != null && !ticker.isBlank()) {
                    setTicker(ticker)
                }

                // Builder extras carrying the ETA
                val pluginBundle = Bundle()
                // setExtras replaces the builder's extras with a bundle holding only eta. It is
                // null when trackExtras is null or has no eta entry.
                pluginBundle.putString(ETA, extras?.get(ETA))
                setExtras(pluginBundle)

                // These builder settings take effect only below API 26; from API 26 the channel's
                // own sound and vibration apply.
                config.getSoundUri(notificationChannelId)?.run {
                    setSound(this)
                }
                config.getVibrationPattern(notificationChannelId)?.run {
                    setVibrate(this)
                }

                // This hook runs before notify, so it has already fired if building or posting
                // throws afterwards.
                config.onNotificationDisplayed(notificationPayload)
                // Notification color
                setColor(ContextCompat.getColor(
                    context,
                    R.color.z_red
                ))

                // The loaded icon becomes the large icon, while setSmallIcon above always uses the
                // fixed drawable.
                if (smallIconBitmap != null) {
                    setLargeIcon(smallIconBitmap)
                }

                // A loaded picture takes precedence over big text. A null smallIconBitmap passed
                // to bigLargeIcon hides the large icon when the notification is expanded.
                if (bigIconBitmap != null) {
                    // Big picture style, with the icon bitmap as its large icon
                    setStyle(
                        NotificationCompat.BigPictureStyle().run {
                            bigPicture(bigIconBitmap)
                            bigLargeIcon(smallIconBitmap)
                        }
                    )
                } else if (!TextUtils.isEmpty(notificationPayload.message)) {
                    setStyle(
                        NotificationCompat.BigTextStyle().run {
                            bigText(notificationPayload.message)
                        }
                    )
                }
            }

        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(notificationPayload.id, notificationBuilder.build())

        return bigIconBitmap != null
    }

    /**
     * Success means a successful HTTP response whose body reports success. A non-success code, a
     * null body, a body reporting failure or a thrown Exception each lead to scheduleTrack.
     */
    override fun trackReceived(
        notificationID: String,
        trackAction: String?,
        trackAllowed: Boolean,
        isBlocked: Boolean,
        isSticky: Boolean
    ) {
        // The config hears of every receipt, even when tracking is not allowed.
        config.onNotificationTracked(notificationID, trackAction, isBlocked, isSticky)
        if (trackAllowed) {
            // The blocked state is recorded per id before the call is made.
            TrackNotificationHelper.trackingStates[notificationID] = isBlocked
            val action = TrackAction.ACTION_RECEIVED
            val call =
                TrackNotificationHelper.getTrackCall(notificationID, action.action, isBlocked, HashMap<String, String>())
            var success = false
            try {
                val response = call.execute()
                success = response.isSuccessful && response.body()?.isSuccess() == true
            } catch (e: Exception) {
                NotificationsRegistry.tracker?.trackException(e)
            } finally {
                // onTrackFinished runs in finally, so it follows every attempt and comes before
                // any scheduling.
                TrackNotificationHelper.onTrackFinished(notificationID)
                // Hand the event over to be tracked later when the immediate call did not succeed
                if (!success) {
                    TrackNotificationHelper.scheduleTrack(context, notificationID, action, isBlocked, null)
                }
            }
        }
    }

    /**
     * The whole action travels as a Serializable extra. The request code is
     * Objects.hash(notificationId, requestId); for example, id 5 and slot 1 give 31*(31+5)+1 =
     * 1117.
     */
    fun addActionButton(
        notificationBuilder: NotificationCompat.Builder,
        notificationAction: NotificationAction?,
        notificationId: Int,
        requestId: Int,
    ) {
        notificationAction?.let { clickAction ->
            val actionTitle =
                CollectionUtils.toText(
                    clickAction.title
                )
            Bundle().run {
                putSerializable("notif_action", clickAction)
                putInt("notification_id", notificationId)
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        Objects.hash(notificationId, requestId),
                        Intent(
                            context,
                            NotificationActionClickTrackBroadcastReceiver::class.java,
                        ).apply {
                            // this@run is the Bundle being filled; its entries are copied into the
                            // intent.
                            putExtras(this@run)
                        },
                        PendingIntent.FLAG_ONE_SHOT or
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0),
                    )
                // Icon 0 adds the button without an icon.
                notificationBuilder.addAction(0, actionTitle, pendingIntent)
            }
        }
    }

    companion object {
        /**
         * TRACK_ID keys the track id on the wrapped tap intent, and ETA is read from trackExtras
         * into the builder extras.
         */
        const val TRACK_ID = "track_id"
        const val ETA: String = "eta"
    }
}
