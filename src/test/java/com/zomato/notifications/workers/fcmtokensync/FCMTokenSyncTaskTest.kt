package com.zomato.notifications.workers.fcmtokensync

import androidx.work.Configuration
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FCMTokenSyncTaskTest {

    /** A token change schedules one sync at a time, waiting for a network; without WorkManager nothing is scheduled. */
    @Test
    fun tokenSyncIsScheduledOnceUnderItsUniqueName() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(FCMTokenSyncTask.scheduleSync(app, FCMTokenSyncTask.TokenSource.firebaseUpdate))
        WorkManager.initialize(app, Configuration.Builder().setExecutor { }.build())
        assertTrue(FCMTokenSyncTask.scheduleSync(app, FCMTokenSyncTask.TokenSource.firebaseUpdate))
        assertTrue(FCMTokenSyncTask.scheduleSync(app, FCMTokenSyncTask.TokenSource.logoutHelper))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(FCMTokenSyncWorker.workerName).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state }.filter { it != WorkInfo.State.CANCELLED })
        val id = work.first { it.state == WorkInfo.State.ENQUEUED }.id.toString()
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> {
            WorkManagerImpl.getInstance()!!.workDatabase.workSpecDao().getWorkSpec(id)
        }.get()
        assertEquals(NetworkType.CONNECTED, spec.constraints.requiredNetworkType)
    }

    /** A sync is due when none was recorded, or the last one is more than a day old. */
    @Test
    fun syncIsDueWhenNeverDoneOrADayOld() {
        assertTrue(FCMTokenSyncTask.isSyncDue())
        BasePreferencesManager.putLong(System.currentTimeMillis() - 60_000L, "GCM_TOKEN_REFRESH_TIMESTAMP")
        assertFalse(FCMTokenSyncTask.isSyncDue())
        BasePreferencesManager.putLong(System.currentTimeMillis() - 86_400_001L - 60_000L, "GCM_TOKEN_REFRESH_TIMESTAMP")
        assertTrue(FCMTokenSyncTask.isSyncDue())
    }

    /** Without a push token (no Firebase project here) the worker's run syncs nothing: it fails, so WorkManager retries, and no sync time is kept. */
    @Test
    fun runWithoutAPushTokenFailsAndRecordsNoSync() {
        assertFalse(FCMTokenSyncTask.run(FCMTokenSyncWorker.workerName))
        assertTrue(FCMTokenSyncTask.isSyncDue())
    }
}
