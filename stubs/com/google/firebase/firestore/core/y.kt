// Stands in for Firestore's view of a query under its shrunk name (y; Firestore is not served): the local documents
// that match [query], in key order, the keys the server holds for its target ([syncedKeys]) and its sync state ([b]).
package com.google.firebase.firestore.core

import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.h_2
import com.google.firebase.firestore.remote.v
import java.util.TreeMap

class y(private val query: Query, private var syncedKeys: h_2.KeySet) {
    @JvmField var b: ViewSnapshot.SyncState = ViewSnapshot.SyncState.NONE
    private var documents = TreeMap<h_2, MutableDocument>()
    private var current = false

    /** The view's documents once [docs] are applied over [previous] (or over the view's own): those that exist and match. */
    fun c(docs: Map<h_2, MutableDocument>, previous: DocumentChanges?): DocumentChanges {
        val next = TreeMap(previous?.documents ?: documents)
        for ((key, document) in docs) {
            if (document.m() && query.c(document)) next[key] = document else next.remove(key)
        }
        return DocumentChanges(next)
    }

    /** Takes [changes] and the server's [targetChange] in; a snapshot comes back when the documents or the state moved. */
    fun a(changes: DocumentChanges, targetChange: v?): z {
        if (targetChange != null) {
            for (key in targetChange.c) syncedKeys = syncedKeys.a(key)
            for (key in targetChange.d) syncedKeys = syncedKeys.a(key)
            for (key in targetChange.e) syncedKeys = syncedKeys.remove(key)
            current = targetChange.b
        }
        val oldDocuments = documents
        documents = changes.documents
        val newState = if (current) ViewSnapshot.SyncState.SYNCED else ViewSnapshot.SyncState.LOCAL
        val stateChanged = newState != b
        b = newState
        val snapshot = if (stateChanged || oldDocuments != documents) {
            ViewSnapshot(query, documents.values.toList(), newState == ViewSnapshot.SyncState.LOCAL)
        } else {
            null
        }
        return z(snapshot, emptyList())
    }

    /** The documents a view would hold, by key. */
    class DocumentChanges(@JvmField val documents: TreeMap<h_2, MutableDocument>)
}
