/*
 * Unwraps the activity intent carried as EXTRA_INTENT, schedules a "clicked" track for the track
 * id that intent holds, and then starts it.
 */
package com.zomato.notifications.services.track

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.notification.parser.NotificationBuilder

/** A tapped notification: the tap is tracked, then the intent it carries is opened. */
class NotificationClickTrackBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val target = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: return
        val trackId = target.getStringExtra(NotificationBuilder.TRACK_ID)
        // With no track id the tap is not reported, but the intent is still opened; a scheduled
        // track always sends isBlocked false and no extras.
        if (!trackId.isNullOrEmpty()) {
            TrackNotificationHelper.scheduleTrack(context, trackId, TrackAction.ACTION_CLICKED, false, null)
        }
        // The receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(target)
        } catch (e: Exception) {
            NotificationsRegistry.tracker?.trackException(e)
        }
    }
}
