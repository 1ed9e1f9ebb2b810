package com.library.zomato.commonskit.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zomato.android.zcommons.periodictasks.PeriodicTask

/** Runs each of [tasks] that is due, with this worker's name as the job source. */
class PeriodicSyncWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    companion object {
        val workerName: String = PeriodicSyncWorker::class.java.simpleName
        val tasks: MutableList<PeriodicTask> = java.util.concurrent.CopyOnWriteArrayList()
    }

    override fun doWork(): Result {
        val done = tasks.filter { it.isSyncDue() }.map { it.run(workerName) }.all { it }
        return if (done) Result.success() else Result.retry()
    }
}
