// Stands in for Firestore's sync engine under its shrunk name (q); Firestore is not served.
// a_5 is its local store, b its remote store, k the waitForPendingWrites tasks kept per batch id,
// m the current user; h takes the local changes that reach the views.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.auth.c_2
import com.google.firebase.firestore.local.i_2

class q(@JvmField val a_5: i_2, @JvmField val b: RemoteStore) {
    @JvmField val k: HashMap<Int, MutableList<TaskCompletionSource<Void>>> = HashMap()
    @JvmField var m: c_2? = null

    /** The local changes last handed on to the views. */
    @JvmField var lastChanges: Any? = null

    fun h(changes: Any?, remoteEvent: Any?) {
        lastChanges = changes
    }

    /** The backend connection: e tells whether it may use the network, d restarts its streams. */
    interface RemoteStore {
        val e: Boolean

        fun d()
    }
}
