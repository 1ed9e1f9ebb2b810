// Stands in for Firestore's sync engine under its shrunk name (q); Firestore is not served.
// a_5 is its local store, b its remote store, j the write callbacks kept per user (then per batch id),
// m the current user; h takes the local changes a write made.
package com.google.firebase.firestore.core

import com.google.firebase.firestore.local.i_2

class q(@JvmField val a_5: i_2, @JvmField val b: RemoteStore) {
    @JvmField val j: HashMap<Any?, Any?> = HashMap()
    @JvmField var m: Any? = null

    /** The local changes of the last write handed on to the views. */
    @JvmField var lastChanges: Any? = null

    /** Checks that the engine may run [method]; the stand-in has no view callback to wait for. */
    fun g(method: String) {
        com.google.firebase.firestore.util.Assert.hardAssert(true, "Trying to call %s before setting callback", method)
    }

    fun h(changes: Any?, remoteEvent: Any?) {
        lastChanges = changes
    }

    /** Sends pending writes to the backend: none can be reached here, so b sends nothing. */
    fun interface RemoteStore {
        fun b()
    }
}
