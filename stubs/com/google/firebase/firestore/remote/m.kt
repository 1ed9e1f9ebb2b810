// Stands in for Firestore's gRPC call provider under its shrunk name (Firestore is not served and its
// backend can't be reached): a(channel) takes up the channel calls go through, dropping one already shut down.
package com.google.firebase.firestore.remote

import io.grpc.ManagedChannel

open class m {
    @JvmField
    var channel: ManagedChannel? = null

    open fun a(channel: ManagedChannel) {
        this.channel = if (channel.isShutdown) null else channel
    }
}
