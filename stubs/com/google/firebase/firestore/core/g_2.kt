// Stands in for Firestore's client under its shrunk name (g_2); Firestore is not served: f is its sync engine, g the
// event manager over it.
package com.google.firebase.firestore.core

class g_2(@JvmField val f: q) {
    @JvmField val g = EventManager(f)
}
