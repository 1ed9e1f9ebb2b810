// Stands in for Firestore's gRPC call provider under its shrunk name (m) (Firestore isn't served): b is the queue its
// work runs on; a watches a channel's connectivity, hearing each change on the queue and watching again.
package com.google.firebase.firestore.remote

import io.grpc.ManagedChannel

class m(@JvmField val b: Queue) {
    fun interface Queue {
        fun b(task: Runnable)
    }

    fun a(channel: ManagedChannel) {
        val state = channel.getState(true)
        channel.notifyWhenStateChanged(state) { b.b(Runnable { a(channel) }) }
    }
}
