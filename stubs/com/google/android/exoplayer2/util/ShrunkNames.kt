// Stands in for ExoPlayer's listener set under its shrunk name: j_2, whose queued events d flushes.
package com.google.android.exoplayer2.util

import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArraySet

class j_2 {
    internal val listeners = CopyOnWriteArraySet<Any>()
    internal val pending = ConcurrentLinkedDeque<Runnable>()

    /** Runs the queued events, oldest first. */
    fun d() {
        while (true) {
            (pending.pollFirst() ?: return).run()
        }
    }
}
