// Stands in for Firestore's local-store classes under their shrunk names (Firestore is not served): r0 the
// overlay migration over its persistence (a), q0 the SQLite mutation queue (j: all its batches), f_2 the
// local documents view (g: recalculates and saves the overlays of the given documents), and the row callbacks
// m (a row marks its flag) and h0 (a row's first column is added to the set).
package com.google.firebase.firestore.local

import android.database.Cursor
import com.google.firebase.firestore.model.h_2
import com.google.firebase.firestore.util.Consumer

class r0(@JvmField val a: SQLitePersistence)

class q0 : MutationQueue {
    val batches = ArrayList<MutationBatch>()

    fun j(): List<MutationBatch> = ArrayList(batches)
}

class f_2(
    private val remoteDocuments: RemoteDocumentCache,
    private val mutationQueue: MutationQueue,
    private val overlayCache: OverlayCache,
    private val indexManager: IndexManager
) {
    fun g(documents: Map<h_2, MutableDocument>) {
        val batches = (mutationQueue as? q0)?.j().orEmpty().sortedBy { it.batchId }
        for (key in documents.keys) {
            val last = batches.lastOrNull { key in it.b() } ?: continue
            overlayCache.overlays[key] = last.batchId
        }
    }
}

class m(private val flags: Array<Boolean>, private val kind: Int) : Consumer<Cursor> {
    override fun accept(value: Cursor) {
        flags[0] = true
    }
}

class h0(private val values: MutableSet<String>, private val kind: Int) : Consumer<Cursor> {
    override fun accept(value: Cursor) {
        values.add(value.getString(0))
    }
}
