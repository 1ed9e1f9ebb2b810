/*
 * Reads the tapped action serialized into the intent, cancels the notification by the id the
 * intent carries, then passes the action to the notifications config held in the registry.
 */
package com.zomato.notifications.services.track

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.notification.data.NotificationAction

/** A tapped notification button: its notification goes away and the config handles the action. */
class NotificationActionClickTrackBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val action = intent.getSerializableExtra("notif_action") as? NotificationAction ?: return
        // A missing id falls back to 0, which cancels only a notification posted with id 0.
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notification_id", 0))
        NotificationsRegistry.settings?.notificationsConfig?.handleAction(context, action)
    }
}
