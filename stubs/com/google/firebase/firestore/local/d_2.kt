// Stands in for Firestore's index backfiller under its shrunk name (d_2; Firestore is not served): its persistence
// (b), the current user's index manager (c) and local documents (d), the most documents one run indexes (e), the
// delay between runs in ms (g), and its scheduler (a_2) that runs it again on the worker queue (a).
package com.google.firebase.firestore.local

import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.g_2

class d_2(
    @JvmField val b: SQLitePersistence,
    @JvmField val c: g_2<IndexManager>,
    @JvmField val d: g_2<i_2.LocalDocumentsView>,
    @JvmField val e: Int,
) {

    class a_2(@JvmField val `this$0`: d_2, @JvmField val a: AsyncQueue)

    companion object {
        /** One minute between backfill runs. */
        @JvmField
        val g: Long = 60_000L
    }
}
