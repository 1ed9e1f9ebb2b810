// Stands in for Firestore's local store under its shrunk name (i_2): b is its persistence, which start opens; a_2 is a
// target allocation result. [a] is the persistence whose reference delegate hears dropped documents, [h] the local
// views' references, [i] the target cache and [j] the targets held by id; [c] tells whether new target data is worth
// writing to the cache.
package com.google.firebase.firestore.local

import android.util.SparseArray

class i_2(@JvmField val b: Persistence) {
    interface Persistence {
        fun start()
    }

    class a_2

    /** Keeps the targets' data. */
    interface TargetCache {
        fun a(targetData: c1)
    }

    lateinit var a: com.google.firebase.firestore.local.Persistence
    @JvmField val h = ReferenceSet()
    lateinit var i: TargetCache
    @JvmField val j = SparseArray<c1>()

    companion object {
        /** New data is written when either of its snapshot versions moved, or a change came with it. */
        @JvmStatic
        fun c(oldData: c1, newData: c1, change: Any?): Boolean =
            change != null || oldData.e != newData.e || oldData.f != newData.f
    }
}
