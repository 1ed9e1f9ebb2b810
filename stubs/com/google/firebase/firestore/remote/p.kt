// Stands in for Firestore's online-state tracker under its shrunk name (p): a its state, c its pending online-state
// timer, a(String) logs the offline warning, b(OnlineState) sets the state and tells the listener.
package com.google.firebase.firestore.remote

import com.google.firebase.firestore.core.OnlineState

class p(private val onlineStateListener: (OnlineState) -> Unit = {}) {
    @JvmField var a: OnlineState = OnlineState.UNKNOWN
    @JvmField var c: Any? = null

    /** The offline warnings logged, in order. */
    val warnings = ArrayList<String>()

    fun a(message: String) {
        warnings.add(message)
    }

    fun b(state: OnlineState) {
        if (state != a) {
            a = state
            onlineStateListener(state)
        }
    }
}
