package com.zomato.notifications.workers.fcmtokensync

import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FCMTokenSyncTaskTest {

    /** A sync is due when none was recorded, or the last one is more than a day old. */
    @Test
    fun syncIsDueWhenNeverDoneOrADayOld() {
        assertTrue(FCMTokenSyncTask.isSyncDue())
        BasePreferencesManager.putLong(System.currentTimeMillis() - 60_000L, "GCM_TOKEN_REFRESH_TIMESTAMP")
        assertFalse(FCMTokenSyncTask.isSyncDue())
        BasePreferencesManager.putLong(System.currentTimeMillis() - 86_400_001L - 60_000L, "GCM_TOKEN_REFRESH_TIMESTAMP")
        assertTrue(FCMTokenSyncTask.isSyncDue())
    }
}
