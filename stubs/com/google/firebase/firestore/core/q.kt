// Stands in for Firestore's sync engine under its shrunk name (q); Firestore is not served.
// a_5 is its local store, b its remote store, j the write callbacks kept per user (then per batch id), k the
// waitForPendingWrites tasks kept per batch id, m the current user; h takes the local changes that reach the views.
// c holds the view of each query listened to, d the queries of each target id, n_3 the listener the views'
// snapshots go to; l drops a target's queries.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.auth.c_2
import com.google.firebase.firestore.local.i_2
import io.grpc.Status

class q(@JvmField val a_5: i_2, @JvmField val b: RemoteStore) {
    @JvmField val j: HashMap<Any?, Any?> = HashMap()
    @JvmField val k: HashMap<Int, MutableList<TaskCompletionSource<Void>>> = HashMap()
    @JvmField var m: c_2? = null
    @JvmField val c: HashMap<Query, p> = HashMap()
    @JvmField val d: HashMap<Int, MutableList<Query>> = HashMap()

    /** The queries that ended with an error, and their status. */
    @JvmField val queryErrors = LinkedHashMap<Query, Status>()

    /** Drops target [targetId]'s queries and their views; a status other than OK ends each query with that error. */
    fun l(targetId: Int, status: Status) {
        for (query in d[targetId].orEmpty()) {
            c.remove(query)
            if (!status.isOk) queryErrors[query] = status
        }
        d.remove(targetId)
    }

    @JvmField var n_3: Any? = null

    /** The limbo documents each target's view waits on. */
    @JvmField val limboKeysByTarget = HashMap<Int, MutableSet<com.google.firebase.firestore.model.h_2>>()

    /** Keeps the limbo documents [limboKeys] that the view of [targetId] waits on. */
    fun o(targetId: Int, limboKeys: List<com.google.firebase.firestore.model.h_2>) {
        limboKeysByTarget.getOrPut(targetId) { HashSet() }.addAll(limboKeys)
    }

    /** The local changes last handed on to the views. */
    @JvmField var lastChanges: Any? = null

    /** Checks that the engine may run [method]; the stand-in has no view callback to wait for. */
    fun g(method: String) {
        com.google.firebase.firestore.util.Assert.hardAssert(true, "Trying to call %s before setting callback", method)
    }

    fun h(changes: Any?, remoteEvent: Any?) {
        lastChanges = changes
    }

    /**
     * The backend connection, which can't be reached here: b sends pending writes (nothing is sent), e tells whether
     * it may use the network, d restarts its streams, c listens to a target, j stops listening to one.
     */
    interface RemoteStore {
        val e: Boolean

        fun j(targetId: Int)
        fun c(targetData: com.google.firebase.firestore.local.c1)

        fun b()

        fun d()
    }
}
