// Stands in for Firestore's worker queue (Firestore is not served): a(timer, delay, task) runs the task on the
// queue's one thread once the delay in ms has passed, and gives it back as a DelayedTask (a cancels it).
package com.google.firebase.firestore.util

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class AsyncQueue {
    /** What a delayed task waits for. */
    enum class TimerId { INDEX_BACKFILL }

    private val executor = Executors.newSingleThreadScheduledExecutor()

    fun a(timerId: TimerId, delayMs: Long, task: Runnable): DelayedTask =
        DelayedTask(executor.schedule(task, delayMs, TimeUnit.MILLISECONDS))

    class DelayedTask(private val future: ScheduledFuture<*>) {
        fun a() {
            future.cancel(false)
        }
    }
}
