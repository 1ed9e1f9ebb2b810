// Stands in for a Firestore local-store holder under its shrunk name (s0): k is a shared value that the merged
// cursor reader reads and discards.
package com.google.firebase.firestore.local

object s0 {
    @JvmField
    val k: Any = Any()
}
