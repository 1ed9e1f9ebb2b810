/*
 * Runs the token sync as a WorkManager job, passing its own class name as the job source; a false
 * result becomes Result.retry, which reschedules using the backoff set in scheduleSync.
 */
package com.zomato.notifications.workers.fcmtokensync

import android.content.Context
import androidx.annotation.NonNull
import androidx.work.Worker
import androidx.work.WorkerParameters

class FCMTokenSyncWorker(@NonNull appContext: Context, @NonNull workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    companion object {
        val workerName: String = FCMTokenSyncWorker::class.java.simpleName
    }

    override fun doWork(): Result {
        return if (FCMTokenSyncTask.run(workerName)) Result.success() else Result.retry()
    }
}
