// Stands in for Firestore's query listener under its shrunk name (o; Firestore is not served): the query [a], whether
// it raised its first event ([d]), the online state it last heard ([e]) and the last snapshot it was handed ([f]);
// events go to [listener] unless it is muted.
package com.google.firebase.firestore.core

class o(@JvmField val a: Query, private val listener: c_2<ViewSnapshot>) {
    @JvmField var d: Boolean = false
    @JvmField var e: OnlineState = OnlineState.UNKNOWN
    @JvmField var f: ViewSnapshot? = null

    /** Hears a new snapshot of the query; tells whether it raised an event. */
    fun a(snapshot: ViewSnapshot): Boolean {
        var raisedEvent = false
        if (!d) {
            if (c(snapshot, e)) {
                b(snapshot)
                raisedEvent = true
            }
        } else if (snapshot.documents != f?.documents || snapshot.isFromCache != f?.isFromCache) {
            deliver(snapshot)
            raisedEvent = true
        }
        f = snapshot
        return raisedEvent
    }

    /** Raises the first event, with [snapshot]. */
    fun b(snapshot: ViewSnapshot?) {
        d = true
        deliver(requireNotNull(snapshot))
    }

    /** Whether [snapshot] may be the first event: one from the server, or from the cache when offline or not empty. */
    fun c(snapshot: ViewSnapshot, onlineState: OnlineState): Boolean =
        !snapshot.isFromCache || onlineState == OnlineState.OFFLINE || snapshot.documents.isNotEmpty()

    private fun deliver(snapshot: ViewSnapshot) {
        if (!listener.c) listener.b.a(snapshot, null)
    }
}
