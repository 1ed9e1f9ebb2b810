package androidx.appcompat.app

import com.google.firebase.firestore.remote.m
import io.grpc.ManagedChannel

/**
 * A deferred step posted on a queue, chosen by [kind], on [target] and [arg]. Kind 17: Firestore's gRPC call provider
 * resets a channel whose connectivity attempt timed out (the merged ArgPairRunnable, case 22, posts it on the provider's queue).
 */
class c0(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as m).c(arg as ManagedChannel)
            else -> throw IllegalArgumentException("c0: no step of kind $kind")
        }
    }
}
