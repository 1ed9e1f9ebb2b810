// Stands in for Firestore's event manager (Firestore is not served): it keeps each listened query's listeners and
// last snapshot ([b], by query), the online state ([d]) and hands the sync engine's snapshots on to the listeners.
package com.google.firebase.firestore.core

class EventManager(@JvmField val a: q) {
    @JvmField val b = HashMap<Query, a_2>()
    @JvmField var d: OnlineState = OnlineState.UNKNOWN

    /** Told each time the listeners raised events for snapshots in sync. */
    @JvmField val snapshotsInSyncListeners = ArrayList<Runnable>()

    init {
        a.n_3 = this
    }

    /** A query's listeners ([a]) and its last snapshot ([b]). */
    class a_2 {
        @JvmField val a = ArrayList<o>()
        @JvmField var b: ViewSnapshot? = null
    }

    /** Tells the snapshots-in-sync listeners. */
    fun b() {
        for (listener in snapshotsInSyncListeners) listener.run()
    }

    /** Hands each new snapshot to its query's listeners and keeps it; b() runs once when any listener raised an event. */
    fun a(snapshots: List<ViewSnapshot?>) {
        var raisedEvent = false
        for (snapshot in snapshots) {
            val info = b[(snapshot ?: continue).query] ?: continue
            for (listener in info.a) {
                if (listener.a(snapshot)) raisedEvent = true
            }
            info.b = snapshot
        }
        if (raisedEvent) b()
    }
}
