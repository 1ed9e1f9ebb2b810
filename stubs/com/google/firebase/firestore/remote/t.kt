// Stands in for Firestore's remote store under its shrunk name (t) (Firestore isn't served; no backend is reached):
// d tracks its online state, e says it may use the network, the targets listened to are kept by id (c adds one, j drops one);
// d() restarts its streams, which here sets the state back to unknown until the backend answers.
package com.google.firebase.firestore.remote

import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.core.q

class t(@JvmField val d: p) : q.RemoteStore {
    override var e: Boolean = true

    /** The targets listened to, by target id. */
    @JvmField val listenTargets = HashMap<Int, Any?>()

    /** How many times the streams were restarted. */
    var restarts = 0
        private set

    override fun c(targetData: com.google.firebase.firestore.local.c1) {
        listenTargets[targetData.b] = targetData
    }

    override fun j(targetId: Int) {
        listenTargets.remove(targetId)
    }

    /** Sends the pending writes; there is no backend to send them to. */
    override fun b() {
    }

    override fun d() {
        restarts++
        d.b(OnlineState.UNKNOWN)
    }
}
