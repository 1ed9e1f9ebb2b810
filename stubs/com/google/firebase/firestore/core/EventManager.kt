// Stands in for Firestore's event manager (Firestore is not served): a is the sync engine its queries listen through,
// b the listeners of each query (a_2, its query listeners info: a the listeners, in the order they were added).
package com.google.firebase.firestore.core

class EventManager(@JvmField val a: q) {
    @JvmField val b = HashMap<Query, a_2>()

    class a_2 {
        @JvmField val a: MutableList<o> = ArrayList()
    }
}
