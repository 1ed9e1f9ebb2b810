// Stands in for ExoPlayer utility types under their shrunk names: e_2 a consumer (accept), j_2 a listener set whose queued events d flushes, j_2.a_2 an event run on each listener.
package com.google.android.exoplayer2.util

import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArraySet

interface e_2 {
    fun accept(obj: Any?)
}

class j_2 {
    internal val listeners = CopyOnWriteArraySet<Any?>()
    internal val pending = ConcurrentLinkedDeque<Runnable>()

    /** Runs the queued events, oldest first. */
    fun d() {
        while (true) {
            (pending.pollFirst() ?: return).run()
        }
    }

    interface a_2<T> {
        fun invoke(obj: T)
    }
}
