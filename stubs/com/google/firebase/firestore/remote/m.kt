// Stands in for Firestore's gRPC call provider under its shrunk name (m) (Firestore isn't served): b is the queue its
// work runs on; a watches a channel's connectivity, hearing each change on the queue and watching again; d is the
// pending connectivity-attempt timer; c resets a channel whose attempt timed out (it is shut down: no channel
// builder is held here to open a new one).
package com.google.firebase.firestore.remote

import com.google.firebase.firestore.util.AsyncQueue
import io.grpc.ManagedChannel

class m(@JvmField val b: Queue) {
    fun interface Queue {
        fun b(task: Runnable)
    }

    @JvmField var d: AsyncQueue.DelayedTask? = null

    fun a(channel: ManagedChannel) {
        val state = channel.getState(true)
        channel.notifyWhenStateChanged(state) { b.b(Runnable { a(channel) }) }
    }

    fun c(channel: ManagedChannel) {
        channel.shutdownNow()
    }
}
