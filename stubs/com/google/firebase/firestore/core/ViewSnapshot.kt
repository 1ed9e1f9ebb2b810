// Stands in for Firestore's view snapshot (Firestore is not served): the documents of [query] that a view holds, in
// key order, and whether they come from the local cache only (the target is not in sync with the server).
package com.google.firebase.firestore.core

import com.google.firebase.firestore.model.MutableDocument

class ViewSnapshot(
    @JvmField val query: Query,
    @JvmField val documents: List<MutableDocument>,
    @JvmField val isFromCache: Boolean,
) {
    /** How far a view is in sync with the server: NONE before any change, LOCAL from the cache, SYNCED current. */
    enum class SyncState { NONE, LOCAL, SYNCED }
}
