/*
 * Schedules and performs the upload of this device's Firebase Cloud Messaging token to the
 * backend. scheduleSync logs a Jumbo event and enqueues a one-time FCMTokenSyncWorker that waits
 * for a network connection, and that worker's doWork calls run. run fetches the token and hands it
 * to the configured sync provider; on success it stores the current time under
 * GCM_TOKEN_REFRESH_TIMESTAMP. isSyncDue reads that same preference to decide whether a day has
 * passed since the last successful sync, and a false result from run is what makes the worker
 * retry.
 */
package com.zomato.notifications.workers.fcmtokensync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.commonskit.workers.PeriodicSyncWorker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.android.zcommons.periodictasks.PeriodicTask
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.utils.NotificationTrackingHelper
import java.util.concurrent.TimeUnit

object FCMTokenSyncTask : PeriodicTask {

    class TokenSource {
        companion object {
            @JvmField
            val splashGuestLogin: String = "splash_guest_login"
            @JvmField
            val appUpdateReceiver: String = "app_update_receiver"
            @JvmField
            val firebaseUpdate: String = "firebase_update"
            @JvmField
            val logoutHelper: String = "logout_helper"
            @JvmField
            val guestLoginHelper: String = "guest_login_helper"
        }
    }

    @JvmStatic
    fun scheduleSync(context: Context?, source: String): Boolean {

        // A null context yields false, with nothing tracked or enqueued.
        if (context == null) return false

        try {
            val jumboRequest = JumboCartEvents.EventBuilder().setEventName("TokenRefreshEvent").setEventValue(source).build()
            Jumbo.trackEvent(jumboRequest)

            val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            // Exponential backoff between retries
            val request = OneTimeWorkRequest.Builder(FCMTokenSyncWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build()

            // If WorkManager was never initialized this throws, and the catch below logs it before
            // returning false.
            val manager: WorkManager = WorkManagerImpl.getInstance()
                ?: throw IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")
            // REPLACE cancels any unfinished sync under the worker's name, including one that is
            // running or backing off, and enqueues this request in its place.
            manager.enqueueUniqueWork(
                FCMTokenSyncWorker.workerName,
                ExistingWorkPolicy.REPLACE,
                request
            )

            NotificationTrackingHelper.EventTracker.tagEvent(NotificationTracking.EventName.EVENT_NAME_NOTIFICATION_TOKEN_REFRESH)
            return true

        } catch (e: Exception) {
            val tracker = NotificationsRegistry.tracker
            tracker?.logCriticalException(
                Exception("Error setting up task for fcm token sync", e)
            )
        }

        return false
    }

    override fun run(jobSource : String): Boolean {
        // Only runs started by the periodic sync worker are reported here
        val isPeriodicSync = if (NotificationsRegistry.settings?.periodicSyncConfig != null) {
            jobSource == PeriodicSyncWorker.workerName
        } else {
            false
        }
        if (isPeriodicSync) {
            val jumboRequest = JumboCartEvents.EventBuilder().setEventName("TokenRefreshEvent").setEventValue(jobSource).build()
            Jumbo.trackEvent(jumboRequest)
        }

        var tokenUpdated = false

        try {

            // Without a network nothing is attempted and false is returned.
            if (NetworkUtils.isNetworkAvailable()) {

                // Tasks.await blocks until Firebase returns the token and throws if called on the
                // main thread, so run must be invoked from a background thread such as the
                // worker's. A null token fails the !! check and a blank one fails require; both
                // end in the catch with false.
                val token = Tasks.await(FirebaseMessaging.getInstance().token)!!
                require(token.isNotBlank()) { "Firebase instance token id is null or blank" }

                NotificationsRegistry.settings?.notificationsConfig?.logNotificationError(token)

                // A missing settings object or provider counts as not synced, so no timestamp is
                // written and the worker retries.
                val synced = NotificationsRegistry.settings?.fcmTokenSyncNetworkCallProvider?.syncToken(token) ?: false

                if (synced) {
                    BasePreferencesManager.putLong(
                        System.currentTimeMillis(), "GCM_TOKEN_REFRESH_TIMESTAMP"
                    )
                }
                tokenUpdated = synced
            }

        } catch (e: Exception) {
            val tracker = NotificationsRegistry.tracker
            tracker?.logCriticalException(e)
        }

        return tokenUpdated
    }

    override fun isSyncDue(): Boolean {
        val lastTokenRefreshTime =
            BasePreferencesManager.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0L)

        // The sync is due when no successful sync was ever stored, or when the last one was more
        // than 86,400,000 ms ago. For example, stored at 1,000 and now 86,401,001 gives 86,400,001
        // > 86,400,000, so it is due; exactly 24 hours later is not due, because the comparison is
        // strict.
        if (lastTokenRefreshTime == 0L || System.currentTimeMillis() - lastTokenRefreshTime > 86400000L /* 24 hours */) {
            return true
        }

        return false
    }
}
