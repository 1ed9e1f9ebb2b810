// Stands in for Firestore's local store under its shrunk name (i_2): b is its persistence, which start opens; a_2 is a target allocation result.
package com.google.firebase.firestore.local

class i_2(@JvmField val b: Persistence) {
    interface Persistence {
        fun start()
    }

    class a_2
}
