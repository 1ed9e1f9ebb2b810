// Stands in for Firestore's document (Firestore isn't served): its key b, its version d (a commit time in
// microseconds, 0 before any), and m, whether it holds a document (found or written), not a missing one; n(key) is a
// document not known at all.
package com.google.firebase.firestore.model

class MutableDocument(@JvmField val b: h_2, @JvmField var d: Long = 0L) {
    @JvmField
    var exists: Boolean = false

    fun m(): Boolean = exists

    companion object {
        @JvmStatic
        fun n(key: h_2): MutableDocument = MutableDocument(key)
    }
}
