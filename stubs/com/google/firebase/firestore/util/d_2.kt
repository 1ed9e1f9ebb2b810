// Stands in for a Firestore queue's executor under its shrunk name (d_2) (Firestore isn't served): h is when its
// current task started, in wall-clock milliseconds.
package com.google.firebase.firestore.util

class d_2 {
    @Volatile
    @JvmField
    var h: Long = 0L
}
